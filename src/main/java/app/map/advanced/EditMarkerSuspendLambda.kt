/*
 * Replaces the marker tied to a camera. It finds that camera's current marker and deletes it, and
 * writes the new marker only when handleDeleteResult accepts the delete result.
 */
package app.map.advanced

import app.model.CameraId
import dalritor.applink.maps.data.MarkerLocationDO

suspend fun editMarker(
    markersRepository: MapsMarkerSaveHelper,
    mapId: String,
    cameraId: CameraId?,
    name: String,
    description: String,
    location: MarkerLocationDO?
) {
    val oldMarkerId =
        markersRepository.userMarkerRepository.state.list.firstOrNull { it.cameraId == cameraId }?.userMarkerId.orEmpty()
    markersRepository.logger.log("MapsMarkerSaveHelper deleteOldThenEditCurrentMarker oldMarkerId : $oldMarkerId")
    val deleteResult = markersRepository.userMarkerRepository.deleteMarker(oldMarkerId)
    if (!markersRepository.handleDeleteResult(deleteResult)) {
        return
    }
    // When the location is null, the marker is saved at MarkerLocationDO(0.0, 0.0).
    markersRepository.handleResult(markersRepository.userMarkerRepository.updateMarker(mapId, cameraId?.value, name, description, location ?: MarkerLocationDO(0.0, 0.0)), true)
}
