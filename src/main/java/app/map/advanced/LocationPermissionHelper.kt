package app.map.advanced

import android.Manifest
import app.dispatch.ResultDispatcher
import app.location.UserLocationHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.disposeOnPause
import app.settings.ui.onViewDestroyed
import app.welcome.ResultContract
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Location permission helper for the EvleRenFragment.
 */
class LocationPermissionHelper(
    evleRenFragment: EvleRenFragment,
    val gpsUserLocationHelper: UserLocationHelper,
    val mapsCurrentLocationHelper: EvleRenController
) {

    var resumed = false

    var permissionRequested = false

    /**
     * registerForActivityResult must run before the fragment is started, so it is done while the
     * helper is built.
     */
    val permissionLauncher = evleRenFragment.registerForActivityResult(ResultContract(4), ResultDispatcher(19))

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        disposeOnPause(this::onResume, evleRenFragment)
        // The launcher is unregistered with the view, so its callback does not outlive it.
        onViewDestroyed(permissionLauncher::unregister, evleRenFragment)
    }

    /**
     * The first resume without the permission asks for it once; a later resume with it granted
     * starts the location updates and, after a request, has the map focus the user once.
     */
    fun onResume() {
        val hasLocationPermission = gpsUserLocationHelper.hasLocationPermission()
        logger.debug("MapsPermissionHelper onResume hasLocationPermission:$hasLocationPermission")
        if (hasLocationPermission) {
            logger.debug("MapsPermissionHelper handlePermissionGranted onNextPermissionGrantedFocusOnUser:$permissionRequested")
            gpsUserLocationHelper.startLocationUpdates()
            if (permissionRequested) {
                mapsCurrentLocationHelper.onNextLocationFocusOnUser = true
                permissionRequested = false
            }
        } else if (!resumed) {
            permissionRequested = true
            resumed = true
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
