package app.cameralist.adapter

import androidx.compose.runtime.Composable
import app.camera.CameraListItem
import app.camera.CameraModel
import app.camera.list.NewTileViewHolder
import app.camera.list.NewTileViewHolder2
import app.camera.ui.CameraDetailsSheet
import app.camera.ui.CameraInfoContent
import app.lanravan.ZalmeVexModel

/** The new tile of an owned camera whose details are loaded. */
@Composable
fun CameraListItemTile(holder: NewTileViewHolder, model: CameraModel) {
    CameraInfoContent(
        cameraViewModel = holder.cameraViewModel,
        viewModel = holder.cameraOnDemandBottomSheetViewModel,
        cameraModel = model,
        zalmeVex = null,
        isDemo = false,
        isDetailScreen = false,
    )
}

/** The new tile of an owned camera: base info until its details are loaded, which it asks for. */
@Composable
fun CameraListItemTileList(holder: NewTileViewHolder, displayModel: CameraListItem) {
    CameraDetailsSheet(
        cameraViewModel = holder.cameraViewModel,
        cameraOnDemandBottomSheetViewModel = holder.cameraOnDemandBottomSheetViewModel,
        cameraDisplayModel = displayModel,
        onRequestFullDetails = { holder.callback?.invoke(displayModel) },
    )
}

/** The new tile of a camera shared with the user. */
@Composable
fun ZalmeVexListItemTile(holder: NewTileViewHolder2, zalmeVex: ZalmeVexModel) {
    CameraInfoContent(
        cameraViewModel = holder.cameraViewModel,
        viewModel = null,
        cameraModel = null,
        zalmeVex = zalmeVex,
        isDemo = true,
        isDetailScreen = false,
    )
}
