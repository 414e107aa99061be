package app.maps.model

import dalritor.applink.maps.data.MarkerTypeDO

/**
 * Assembled marker types, kept together with the source objects they came from.
 */
class MarkerTypeListModel(
    val list: List<MarkerType>,
    val originalListOfMarkerTypeDO: List<MarkerTypeDO>
)
