package app.map.advanced

import dalritor.applink.maps.mapbox.EvleRenFragment

class MapsMarkerInfoDisplayHelper(
    fragment: EvleRenFragment,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    /**
     * Display-only variant: the marker display root, not the edit form, becomes the bottom sheet.
     */
    override fun onMarkerCleared() {
        logger.debug("MapsMarkerInfoDisplayHelper onViewCreated")
        attachBottomSheet(fragment.binding.mapsMarkerdisplayInclude.mapsMarkerdisplayRoot)
    }
}
