package app.camera.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.camera.CameraListItem
import app.camera.FullCameraItem
import app.camera.PartialCameraItem
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.model.CameraId

/**
 * The root composable for the camera details bottom sheet.
 * When only partial camera data is available, it asks for the full details through [onRequestFullDetails].
 *
 * @param modifier The standard modifier for this composable.
 * @param cameraDisplayModel The camera data, which may be partial or full.
 * @param onRequestFullDetails Called to load the full camera details.
 */
@Composable
fun CameraDetailsSheet(
    modifier: Modifier = Modifier,
    cameraViewModel: CameraViewModel,
    cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
    cameraDisplayModel: CameraListItem,
    onRequestFullDetails: (CameraId) -> Unit
) {
    if (cameraDisplayModel is PartialCameraItem) {
        // Keyed on cameraId, so the request runs once per id, again if the id changes, and not on
        // every recomposition. It stops once the item becomes a FullCameraItem.
        LaunchedEffect(cameraDisplayModel.id) {
            onRequestFullDetails(cameraDisplayModel.id)
        }
    }
    // For a FullCameraItem only cameraModel is set, for a PartialCameraItem only baseInfo. Any
    // other CameraListItem passes both as null.
    CameraInfoContent(
        modifier,
        cameraViewModel,
        cameraOnDemandBottomSheetViewModel,
        (cameraDisplayModel as? FullCameraItem)?.cameraModel,
        null,
        false,
        false,
        (cameraDisplayModel as? PartialCameraItem)?.baseInfo
    )
}
