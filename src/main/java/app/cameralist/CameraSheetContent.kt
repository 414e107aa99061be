package app.cameralist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import app.ui.actions.ActionThunk
import app.camera.ui.CameraOptionsPanel
import app.camera.viewmodel2.Anchor
import app.camera.viewmodel2.CameraViewModel
import app.logging.LogLevel
import app.logging.Logger2
import androidx.compose.ui.platform.ComposeView
import app.camera.viewmodel2.NoBottomSheet
import app.compose2.ComposeBinder

/**
 * Renders the options panel for either an owned camera or a shared camera, as chosen by the sheet
 * state.
 */
class CameraSheetContent(
    val cameraViewModel: CameraViewModel
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    @Composable
    fun Content(
        bottomSheetState: Anchor,
        hideSheet: () -> Unit
    ) {
        val modifier = Modifier.fillMaxWidth().wrapContentHeight().navigationBarsPadding()
        // Keyed on hideSheet and this, so a new hideSheet lambda yields a new thunk instead of one
        // holding the old callback.
        val hideSheetAction = remember(hideSheet, this) { ActionThunk(18, this, hideSheet) }

        // At most one of camera and zalmeVex is non-null, because both are picked by the same
        // isShared flag.
        val camera =
            if (bottomSheetState.isShared) null
            else bottomSheetState.cameraModel
        val zalmeVex =
            if (bottomSheetState.isShared) bottomSheetState.zalmeVexModel
            else null

        // The panel is only shown when there is a camera of the matching kind
        if (camera != null || zalmeVex != null) {
            CameraOptionsPanel(
                cameraViewModel = cameraViewModel,
                modifier = modifier,
                cameraModel = camera,
                zalmeVexModel = zalmeVex,
                isShared = bottomSheetState.isShared,
                readOnly = false,
                onClose = { hideSheetAction() }
            )
        }
    }

    /**
     * Opens the "more" menu of the sheet state's camera in [sheetView]. Closing it (its own close
     * or a swipe) clears the state, so the same camera's menu can be opened again.
     */
    fun showCameraListMoreMenuPopup(bottomSheetState: Anchor, sheetView: ComposeView) {
        logger.debug("CameraSheetContent showCameraListMoreMenuPopup")
        ComposeBinder.showBottomSheet(sheetView, { cameraViewModel.mutableState.value = NoBottomSheet }) {
            Content(bottomSheetState) { sheetView.setContent {} }
        }
    }
}
