package app.map.advanced

import app.location.UserLocationHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.restore.MapsRestoreHelper
import app.settings.ui.disposeOnDestroy
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenController(
    val gpsUserLocationHelper: UserLocationHelper,
    val mapsFragment: EvleRenFragment,
    val mapsViewHelper: EvleRenViewHelper,
    val mapsRestoreHelper: MapsRestoreHelper
) {
    var firstStart = true

    /** Set when the location permission has just been granted: the next location moves the map to the user. */
    var onNextLocationFocusOnUser = false

    /** The logger, under the name the location collector logs with. */
    val state: Logger2 get() = logger

    /** Where the map starts, as the location collector checks it before focusing the user. */
    fun onMapInitializedGetCameraPosition() = mapsRestoreHelper.onMapInitializedGetCameraPosition()
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // GPS is activated on every create of the fragment; firstStart only records that the first
        // create has happened.
        disposeOnDestroy({
            gpsUserLocationHelper.startLocationUpdates()
            if (firstStart) {
                firstStart = false
            }
        }, mapsFragment)
    }
}
