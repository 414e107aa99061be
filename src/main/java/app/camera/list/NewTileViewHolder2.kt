/*
 * Holder for the new-tile row: it binds the layout and exposes the ComposeView and the camera view
 * model. It sets no content itself, so whatever receives the holder must fill composeView.
 */
package app.camera.list

import dalritor.applink.R
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.logging.LogLevel
import app.logging.Logger2
import app.camera.viewmodel2.CameraViewModel
import dalritor.applink.feature_cameralist.databinding.CameralistCameraNewTileItemBinding

class NewTileViewHolder2(
    root: View,
    val cameraViewModel: CameraViewModel
) : BaseCameraViewHolder(root) {

    private val binding = CameralistCameraNewTileItemBinding.bind(root)

    val composeView: ComposeView = binding.composeView
    /**
     * Built at LogLevel.NONE, like the owned camera tile's.
     */
    val uiState = Logger2(LogLevel.NONE)
}
