package app.weather3

/**
 * Where to ask the weather for. Its text is the location as the weather service reads it:
 * "latitude,longitude", or "city,state,country" (an empty state is left out).
 */
sealed class UserLocation {
    data class Exact(val latitude: Double, val longitude: Double) : UserLocation() {
        override fun toString(): String = "$latitude,$longitude"
    }

    data class UserText(val city: String, val state: String, val country: String) : UserLocation() {
        override fun toString(): String = listOf(city, state, country).filter { it.isNotEmpty() }.joinToString(",")
    }
}
