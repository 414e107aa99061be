package app.map.advanced

import app.maps.model.UserShapeModel
import com.mapbox.maps.MapView
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Bottom sheet with a saved shape's details: its name, first coordinate, perimeter and area, which
 * the shape display controller fills in before showing it.
 */
class EvleRenShapeInfoDisplayHelper(
    fragment: EvleRenFragment,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    override fun onMarkerCleared() {
        logger.debug("EvleRenShapeInfoDisplayHelper onViewCreated")
        attachBottomSheet(fragment.binding.mapsShapeinfoInclude.mapsMarkerdisplayRoot)
    }

    /** Opens the sheet for [shapePath]; without a map view nothing is shown. */
    fun show(mapView: MapView?, shapePath: UserShapeModel) {
        mapView?.let { showBottomSheet(it, shapeInfo = shapePath) }
    }
}
