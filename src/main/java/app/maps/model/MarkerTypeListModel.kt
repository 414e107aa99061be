package app.maps.model

import dalritor.applink.maps.data.MarkerTypeDO

/**
 * Assembled marker types, kept together with the source objects they came from.
 */
class MarkerTypeListModel(
    val markerTypes: List<MarkerType>,
    val originalMarkerTypeList: List<MarkerTypeDO>
) {
    companion object {
        /** No marker types: the state until the first list is loaded, and after a bad one. */
        @JvmField
        val EMPTY = MarkerTypeListModel(emptyList(), emptyList())
    }
}
