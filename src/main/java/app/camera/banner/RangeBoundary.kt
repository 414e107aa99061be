package app.camera.banner

/**
 * Which end of a saved date range a date stands for: the start takes the first moment of its day,
 * the end the last.
 */
enum class RangeBoundary {
    START,
    END,
}
