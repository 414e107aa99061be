/*
 * Tracks the device location for an activity, holding it in a state flow and in stored
 * preferences. The flow is seeded from storage at construction. After that it is fed by a
 * preference collector and by fused location updates, which start once fine-location permission is
 * present. onLocationReceived publishes each fresh fix and writes it to storage.
 */
package app.location

import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.applink.prefs.DataStoreReadLambda
import app.applink.prefs.DataStoreReadOnceLambda
import app.applink.prefs.LastLocationStoreLambda
import app.applink.prefs.LocationCodec
import app.applink.prefs.PreferenceService
import app.base.BaseActivity

import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycle
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserLocationHelper(val activity: BaseActivity, val preferenceService: PreferenceService) {
    /**
     * runBlocking reads the stored last location on the constructing thread before the flow
     * exists; an absent key is parsed from an empty string.
     */
    val locationState =
        MutableStateFlow(runBlocking { LocationCodec.parseLocation(preferenceService.readPreferenceOnce(DataStoreReadOnceLambda(preferenceService))[LocationCodec.lastGpsLocationKey] ?: "") })
    /** The last known location, under the name that the map reads. */
    val currentLocation get() = locationState
    val locationCallback = UserLocationCallback()
    val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(activity) }
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        activity.runOnLifecycle {
            // Without permission, the prefetcher stores null as the last location, and the
            // collector then pushes that value into locationState.
            activity.lifecycleScope.launch { UserLocationPrefetcher(this@UserLocationHelper)() }
            activity.lifecycleScope.launch { UserLocationFlowCollector(this@UserLocationHelper)() }
        }
        // Once the activity is created, the updates start if the permission is already granted.
        activity.runOnLifecycle { if (hasLocationPermission()) startLocationUpdates() }
    }

    fun hasLocationPermission(): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION")
        // 0 is PackageManager.PERMISSION_GRANTED.
        return permissionState == 0
    }

    fun startLocationUpdates() {
        logger.debug("UserLocationHelper onLocationPermissionGranted")
        // The cached last fix is applied first, so the state can change before the first periodic
        // update; a null cached fix is ignored.
        fusedLocationClient.lastLocation.addOnSuccessListener(activity) { if (it != null) onLocationReceived(it) }
        logger.debug("UserLocationHelper startLocationUpdates ")
        // 104 is the low-power priority
        val locationRequest =
            LocationRequest.Builder(104, 15000L)
                .setMinUpdateIntervalMillis(5000L)
                .build()
        // Set before requestLocationUpdates, so the callback already holds the helper when the
        // first update arrives.
        locationCallback.helper = this
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    fun onLocationReceived(location: Location) {
        // While a stored forced location parses to a non-null value, real fixes are dropped and do
        // not replace it.
        if (LocationCodec.parseLocation(runBlocking { preferenceService.readPreferenceOnce(DataStoreReadLambda(preferenceService))[LocationCodec.forceGpsLocationKey] ?: "" }) != null) return
        locationState.value = location
        activity.lifecycleScope.launch(Dispatchers.IO) { preferenceService.writePreference(LastLocationStoreLambda(location)) }
    }
}
