/*
 * Sends the marker's id, camera, type, name and location to the repository's update call and
 * passes the result to handleResult with refresh, so a success reloads the markers and clears the
 * form.
 */
package app.map.advanced

import app.model.CameraId
import kotlin.jvm.internal.Ref
import dalritor.applink.maps.data.MarkerLocationDO

suspend fun MapsMarkerSaveHelper.saveMarker(markerId: String, currentMarker: CameraId?, selectedMarkerType: String, markerName: Ref.ObjectRef<String>, location: MarkerLocationDO?) {
    // Without a picked location the marker is saved at (0, 0)
    val result = userMarkerRepository.updateMarker(
        markerId, currentMarker?.value, selectedMarkerType, markerName.element,
        location ?: MarkerLocationDO(0.0, 0.0)
    )
    handleResult(result, true)
}
