package app.weather3

import app.settings.ui.LocationQuery
import app.weather2.StringFormatter

class CityLocation(val city: String, val state: String, val countryIso: String) : LocationQuery() {
    override fun toString(): String {
        // An empty state leaves out the state part; otherwise the output is, for example,
        // "Austin,TX,US".
        return if (state.isEmpty()) StringFormatter.join(city, ",", countryIso) else city + "," + state + "," + countryIso
    }
}
