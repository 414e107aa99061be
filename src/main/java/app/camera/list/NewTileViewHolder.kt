/*
 * Wraps the new-tile row layout and exposes its ComposeView together with the two view models and
 * the optional item callback given at construction. It sets no content or listeners itself.
 */
package app.camera.list

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.logging.LogLevel
import app.logging.Logger2
import app.camera.CameraListItem
import dalritor.applink.feature_cameralist.databinding.CameralistCameraNewTileItemBinding
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel

class NewTileViewHolder(
    root: View,
    val cameraViewModel: CameraViewModel,
    val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
    val callback: ((CameraListItem) -> Any?)?
) : BaseCameraViewHolder(root) {

    /**
     * Kept private, so composeView is the only part of the binding exposed.
     */
    private val binding = CameralistCameraNewTileItemBinding.bind(root)
    /**
     * The tile's content, drawn by Compose.
     */
    val composeView: ComposeView = binding.composeView
    val uiState = Logger2(LogLevel.NONE)
}
