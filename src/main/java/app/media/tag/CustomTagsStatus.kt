package app.media.tag

/**
 * Where the lookup of a photo's custom tags stands.
 */
enum class CustomTagsStatus {
    INITIALIZING,
    SUCCESS,
    ERROR,
}
