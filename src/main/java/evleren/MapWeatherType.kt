package evleren

/**
 * The weather overlay shown on the advanced map.
 */
enum class MapWeatherType {
    Wind,
    Precipitation,
}
