/*
 * Pairs a location name string with an integer icon.
 */
package app.weather

data class LocationData(
    val icon: Int,
    val location: String
)
