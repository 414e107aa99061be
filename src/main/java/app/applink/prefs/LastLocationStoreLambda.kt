/*
 * Builds a settings-store edit for the last GPS location: a null location removes the key,
 * otherwise "lat,lng" text from LocationCodec.formatLocation.
 */
package app.applink.prefs

import android.location.Location
import androidx.datastore.preferences.core.MutablePreferences

class LastLocationStoreLambda(private val location: Location?) : (MutablePreferences) -> Unit {
  override fun invoke(preferences: MutablePreferences) {
    if (location == null) {
      preferences.remove(LocationCodec.lastGpsLocationKey)
    } else {
      preferences[LocationCodec.lastGpsLocationKey] = LocationCodec.formatLocation(location)
    }
  }
}
