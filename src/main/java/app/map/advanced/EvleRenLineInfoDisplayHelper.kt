/*
 * Shows a line's info as a bottom sheet: when onMarkerCleared runs, the fragment's line info
 * layout is attached to the base class's sheet handling.
 */
package app.map.advanced

import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenLineInfoDisplayHelper(
    fragment: EvleRenFragment,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
): MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {


    override fun onMarkerCleared() {
        logger.debug("EvleRenLineInfoDisplayHelper onViewCreated")
        val linedisplayLayout = fragment.binding.mapsLineinfoInclude.mapsLinedisplayRoot
        attachBottomSheet(linedisplayLayout)

    }
}
