/*
 * Read-only sheet for a marker on the map. It attaches the display include's root as the sheet,
 * then turns the controller's five-argument call into the base showBottomSheet call.
 */
package app.map.advanced

import app.ui6.LatLngSource
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * shouldZoom is passed as animate and markerClusterItem as draftMarker, while every other base
 * argument keeps its default.
 */
class MapsMarkerInfoDisplayHelper(
    fragment: EvleRenFragment,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    override fun onMarkerCleared() {
        logger.debug("MapsMarkerInfoDisplayHelper onViewCreated")
        // The binding is read without a null check here, so it must already exist when this runs.
        attachBottomSheet(fragment.binding.mapsMarkerdisplayInclude.mapsMarkerdisplayRoot)
    }

    /** The sheet of a marker on the map, in the form the marker display controller calls. */
    fun showBottomSheet(
        mapView: MapView,
        annotationManager: PointAnnotationManager,
        markerClusterItem: LatLngSource,
        shouldZoom: Boolean,
        zoomLevel: Double?
    ) = showBottomSheet(mapView, annotationManager, draftMarker = markerClusterItem, animate = shouldZoom, zoom = zoomLevel)
}
