package gallery

/**
 * Whether a gallery repository is loading, and which kind of load.
 */
enum class LoadingStatus {
    NOT_LOADING,
    LOADING_REFRESH,
    LOADING_MORE,
}
