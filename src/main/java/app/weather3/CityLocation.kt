/*
 * Names a city location; toString joins its parts with commas, skipping an empty state.
 */
package app.weather3

class CityLocation(val city: String, val state: String, val countryIso: String) : UserLocation() {
    override fun toString(): String {
        return if (state.isEmpty()) "$city,$countryIso" else city + "," + state + "," + countryIso
    }
}
