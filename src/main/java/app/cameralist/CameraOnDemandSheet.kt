package app.cameralist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.camera.ui.CameraOnDemandBottomSheet
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.Offset
import app.logging.LogLevel
import app.logging.Logger2
import app.ui.actions.ActionThunk

/**
 * Renders the on-demand bottom sheet for the camera held in the sheet offset state.
 */
class CameraOnDemandSheet(
    val viewModel: CameraOnDemandBottomSheetViewModel
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    @Composable
    fun Content(
        bottomSheetState: Offset,
        hideSheet: () -> Unit
    ) {
        val modifier = N.b_2.q(N.N0_2.s(N.N0_2.e(I0.p.d, 1f)))
        // Keyed on hideSheet and this, so a changed hideSheet callback is not lost to a cached
        // thunk.
        val hideSheetAction = remember(hideSheet, this) { ActionThunk(19, this, hideSheet) }

        val camera = bottomSheetState.cameraModel

        // With no camera model the sheet renders nothing.
        camera?.let { model ->
            CameraOnDemandBottomSheet(
                viewModel = viewModel,
                modifier = modifier,
                model = model,
                hideSheet = hideSheetAction
            )
        }
    }
}
