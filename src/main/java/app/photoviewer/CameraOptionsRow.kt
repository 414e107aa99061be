package app.photoviewer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.camera.CameraCommandType
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.model.CameraId
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity

/**
 * The photo viewer's camera options: a button for each action that the shown photo's camera
 * offers, in a row at the bottom end, [bottomOffset] dp up (above the toolbar). Live stream opens
 * the camera's streaming player; photo and video send the instant request, as the on-demand
 * sheet does.
 */
@Composable
fun CameraOptionsRow(
    cameraId: CameraId,
    cachedCameras: Set<CameraCommandType>,
    bottomOffset: Float,
    cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
) {
    val context = LocalContext.current
    Box(
        Modifier.fillMaxSize().padding(end = 16.dp, bottom = bottomOffset.dp + 16.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (command in cachedCameras) {
                val label = when (command) {
                    CameraCommandType.LIVE_STREAM -> R.string.live_feed_title
                    CameraCommandType.TAKE_PHOTO -> R.string.live_view_snackbar_take_button
                    CameraCommandType.TAKE_VIDEO -> R.string.live_view_snackbar_take_video_button
                }
                ExtendedFloatingActionButton(onClick = {
                    if (command == CameraCommandType.LIVE_STREAM) {
                        (context as? HomeActivity)?.homeActivityDirector?.goToStreamingPlayer(cameraId)
                    } else {
                        cameraOnDemandBottomSheetViewModel.onCommandSelected(command, cameraId)
                    }
                }) { Text(stringResource(label)) }
            }
        }
    }
}
