package app.map.advanced

import app.locale.StringProvider
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * The bottom sheet of a new marker: the marker form, shown for the pin that a long press on the
 * map drops (the same form that editing an existing marker uses).
 */
class MarkerCreationHelper(
    fragment: EvleRenFragment,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper,
    val stringProvider: StringProvider,
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    override fun onMarkerCleared() {
        logger.debug("MapsMarkerCreationHelper onViewCreated")
        attachBottomSheet(fragment.binding.mapsMarkerformInclude.mapsMarkerformRoot)
    }

    /** Cancels the creation: the sheet closes and the dropped pin goes. */
    fun reset() = hideBottomSheet()
}
