package app.camera.list

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.feature_cameralist.R
import dalritor.applink.feature_cameralist.databinding.CameralistCameraNewTileItemBinding
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel

class NewTileViewHolder(
    root: View,
    private val cameraViewModel: CameraViewModel,
    private val cameraOnDemandBottomSheetViewModel: CameraOnDemandBottomSheetViewModel,
    private val callback: ((String) -> Unit)?
) : BaseCameraViewHolder(root) {

    private val binding = CameralistCameraNewTileItemBinding.bind(root)
    /**
     * Looked up by id rather than through binding.
     */
    private val composeView = root.findViewById<ComposeView>(R.id.cameralist_newtile_composeview)
    /**
     * Built at LogLevel.NONE.
     */
    val uiState = Logger2(LogLevel.NONE)
}
