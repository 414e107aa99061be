/*
 * Shows a camera's on-demand bottom sheet in a ComposeView. showCameraListOnDemandMenuPopup hands
 * ComposeBinder a Content composition together with a callback that sets the view model's
 * onDemandState to NoOnDemandBottomSheet. Content takes the camera from the Offset state and draws
 * CameraOnDemandBottomSheet only when that camera is present. The sheet's close button goes
 * through a remembered ActionThunk to the hideSheet lambda.
 */
package app.cameralist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import app.camera.ui.CameraOnDemandBottomSheet
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.Offset
import app.logging.LogLevel
import app.logging.Logger2
import androidx.compose.ui.platform.ComposeView
import app.camera.viewmodel2.NoOnDemandBottomSheet
import app.compose2.ComposeBinder
import app.ui.actions.ActionThunk

class CameraOnDemandSheet(
    val viewModel: CameraOnDemandBottomSheetViewModel
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    @Composable
    fun Content(
        bottomSheetState: Offset,
        hideSheet: () -> Unit
    ) {
        val modifier = Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding()
        // Keyed on hideSheet and this sheet, so the thunk is rebuilt only when one of them changes
        // and survives other recompositions.
        val hideSheetAction = remember(hideSheet, this) { ActionThunk(19, this, hideSheet) }

        // A null camera draws nothing, leaving the sheet empty rather than failing.
        val camera = bottomSheetState.cameraModel

        camera?.let { model ->
            CameraOnDemandBottomSheet(
                cameraOnDemandBottomSheetViewModel = viewModel,
                modifier = modifier,
                cameraModel = model,
                onClose = { hideSheetAction() }
            )
        }
    }

    /**
     * Opens the on-demand sheet of the state's camera in [sheetView]. Closing it (its own close or
     * a swipe) clears the state, so the same camera's sheet can be opened again.
     */
    fun showCameraListOnDemandMenuPopup(bottomSheetState: Offset, sheetView: ComposeView) {
        logger.debug("CameraOnDemandSheet showCameraListOnDemandMenuPopup")
        ComposeBinder.showBottomSheet(sheetView, { viewModel.onDemandState.value = NoOnDemandBottomSheet }) {
            // The sheet's own close empties the view by setting an empty composition as its
            // content.
            Content(bottomSheetState) { sheetView.setContent {} }
        }
    }
}
