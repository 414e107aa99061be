package app.map.advanced

import app.model.CameraId
import dalritor.applink.maps.data.MarkerLocationDO

suspend fun MapsMarkerSaveHelper.updateOldWithCurrentMarker(currentMarker: CameraId?, selectedMarkerType: String, markerName: String, location: MarkerLocationDO) {
    // If no stored marker has this camera, an empty marker id is passed to updateMarker.
    val markerId =
        userMarkerRepository.state.list.firstOrNull { it.cameraId == currentMarker }?.userMarkerId ?: ""
    logger.d("MapsMarkerSaveHelper updateOldWithCurrentMarker markerId : $markerId")
    val result = userMarkerRepository.updateMarker(markerId, currentMarker?.value, selectedMarkerType, markerName, location)
    handleResult(result, true)
}
