package app.camera.list

import dalritor.applink.R
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.camera.newtile.NewTileState
import app.camera.newtile.NewTileStatus
import app.camera.viewmodel2.CameraViewModel
import dalritor.applink.feature_cameralist.databinding.CameralistCameraNewTileItemBinding

class NewTileViewHolder2(
    root: View,
    private val cameraViewModel: CameraViewModel
) : BaseCameraViewHolder(root) {

    private val binding = CameralistCameraNewTileItemBinding.bind(root)

    private val composeView = root.findViewById<ComposeView>(R.id.calistItemNewIdentifierCompose)
    /**
     * Each holder starts with its own state: status NONE, flag false and number 0.
     */
    private val uiState = NewTileState(NewTileStatus.NONE, false, 0)
}
