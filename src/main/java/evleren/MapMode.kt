package evleren

/**
 * What a tap on the advanced map does: select (default), place a marker, draw a shape, or measure.
 */
enum class MapMode {
    Default,
    DrawingMarker,
    DrawingShape,
    Measure,
}
