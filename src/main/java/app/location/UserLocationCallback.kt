package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Receives the fused location updates that [UserLocationHelper.startLocationUpdates] asks for and
 * hands each newest fix to the helper set on it.
 */
class UserLocationCallback : LocationCallback() {
    var helper: UserLocationHelper? = null

    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { helper?.onLocationReceived(it) }
    }
}
