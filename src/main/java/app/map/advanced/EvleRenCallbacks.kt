/*
 * Updates the land-property map state as the map moves and does one-time setup when the map loads.
 * On each camera change, while the land-property layer is active, it reports whether the zoom is
 * under 11. On a map load while the owner's follow flag is set, it clears the flag and starts both
 * collectors. It also subscribes a new instance of itself to camera changes and redraws the
 * styles, parcels and measurement.
 */
package app.map.advanced

import evleren.EvleRenState
import app.map.callbacks.StyleLoadedCallback
import app.settings.ui.viewLifecycleScope
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadedCallback
import kotlinx.coroutines.launch

class EvleRenCallbacks(
    private val owner: EvleRenViewHelper
) : CameraChangedCallback, MapLoadedCallback {
    override fun run(cameraChanged: CameraChanged) {
        if ((owner.evleRenViewModel.state.value as EvleRenState).isLandPropertyActive) {
            val cameraState = owner.fragment.mapView?.getMapboxMap()?.cameraState
            // A missing map or camera counts as zoom 0, so it reads as below the threshold.
            owner.evleRenViewModel.setZoomBelowThreshold((cameraState?.zoom ?: 0.0) < 11.0)
        }
    }

    override fun run(mapLoaded: MapLoaded) {
        if (owner.isCameraFollowing) {
            // Cleared first, so later map-loaded events skip this block instead of subscribing and
            // launching the collectors again.
            owner.isCameraFollowing = false

            val scope = owner.fragment.viewLifecycleScope
            scope.launch(block = MarkerTypeSelectionCollector(owner))
            scope.launch(block = MarkerSourceCollector(owner))

            owner.fragment.mapView?.getMapboxMap()?.subscribeCameraChanged(EvleRenCallbacks(owner))

            owner.loadMapStyles()
            owner.mapParcelViewHelper.mapView?.getMapboxMap()?.getStyle(StyleLoadedCallback(owner.mapParcelViewHelper, 2))
            owner.measureHelper.redrawMeasurement()
        }
    }
}
