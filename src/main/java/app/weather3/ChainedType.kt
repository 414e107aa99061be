package app.weather3

/** Whether the weather screen waits for a fetch: its spinner shows while LOADING. */
enum class ChainedType {
    NOT_LOADING,
    LOADING,
}
