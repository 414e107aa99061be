package app.weather

/**
 * Why no weather could be shown: no position to ask for, or no conditions for it.
 */
enum class WeatherErrorReason {
    COULD_NOT_DETERMINE_POSITION,
    COULD_NOT_DETERMINE_CONDITION,
}
