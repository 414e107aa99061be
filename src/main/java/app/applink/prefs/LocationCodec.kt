/*
 * Turns a Location into "lat,lng" text and back, and names the two settings-store keys that the
 * location edit lambdas write.
 */
package app.applink.prefs

import android.location.Location
import androidx.datastore.preferences.core.stringPreferencesKey

object LocationCodec {
  val lastGpsLocationKey = stringPreferencesKey("DATA_STORE_LAST_GPS_LOCATION")

  val forceGpsLocationKey = stringPreferencesKey("DATA_STORE_FORCE_GPS_LOCATION")

  /**
   * Splits at the first comma, so "1.5,2.5" gives latitude 1.5 and longitude 2.5; no comma or a
   * non-number part returns null.
   */
  fun parseLocation(coordinates: String): Location? {
    var result: Location? = null
    if (coordinates.indexOf(",") > -1) {
      try {
        val location = Location("")
        location.latitude =
          coordinates.substring(0, coordinates.indexOf(",")).toDouble()
        location.longitude =
          coordinates.substring(coordinates.indexOf(",") + 1).toDouble()
        result = location
      } catch (e: Exception) {
        // Malformed coordinates leave the result null
      }
    }
    return result
  }

  fun formatLocation(location: Location): String {
    val coordinates = location.latitude.toString() + "," + location.longitude.toString()
    return coordinates
  }
}
