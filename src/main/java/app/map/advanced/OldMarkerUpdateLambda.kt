/*
 * Updates the marker already tied to the selected camera instead of adding a second one.
 * updateOldWithCurrentMarker finds that marker's id in the repository's current list by camera id.
 * It sends the update with the new type, name and location and hands the result to handleResult
 * with refresh. OldMarkerUpdateLambda wraps the call as a suspend block for launch, ignoring its
 * scope and completion arguments.
 */
package app.map.advanced

import app.model.CameraId
import dalritor.applink.maps.data.MarkerLocationDO
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MapsMarkerSaveHelper.updateOldWithCurrentMarker(currentMarker: CameraId?, selectedMarkerType: String, markerName: String, location: MarkerLocationDO) {
    val markerId =
        userMarkerRepository.state.list.firstOrNull { it.cameraId == currentMarker }?.userMarkerId ?: ""
    logger.d("MapsMarkerSaveHelper updateOldWithCurrentMarker markerId : $markerId")
    val result = userMarkerRepository.updateMarker(markerId, currentMarker?.value, selectedMarkerType, markerName, location)
    handleResult(result, true)
}

/** The coroutine of [updateOldWithCurrentMarker], in the form the marker save action launches it. */
class OldMarkerUpdateLambda(
    private val helper: MapsMarkerSaveHelper,
    private val currentMarker: CameraId?,
    private val selectedMarkerType: String,
    private val markerName: String,
    private val location: MarkerLocationDO,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) =
        helper.updateOldWithCurrentMarker(currentMarker, selectedMarkerType, markerName, location)
}
