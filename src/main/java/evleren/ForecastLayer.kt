package evleren

/**
 * The advanced map's first and default layer: the outdoors map that the weather overlays go on.
 */
object ForecastLayer : MapLayer("mapbox://styles/mapbox/outdoors-v12")
