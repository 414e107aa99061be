/*
 * Holds sunrise and sunset times as plain strings.
 */
package app.weather

data class SunInfo(
    val sunrise: String,
    val sunset: String
)
