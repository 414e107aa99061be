package app.camera.viewmodel2

import app.camera.CameraModel
import app.lanravan.ZalmeVexModel

/** What the camera list's "more" menu sheet shows. */
sealed interface MoreMenuState

/** No camera is chosen: the sheet shows nothing. */
object MoreMenuLoading : MoreMenuState

/** The sheet is closed (the same state as [MoreMenuLoading]). */
val NoBottomSheet: MoreMenuState get() = MoreMenuLoading

/** The menu of an owned camera, or of a shared one when [isShared]. */
data class Anchor(
    val cameraModel: CameraModel?,
    val isShared: Boolean,
    val zalmeVexModel: ZalmeVexModel?,
) : MoreMenuState

/** What the on-demand (instant photo or video) sheet shows. */
sealed interface OnDemandMenuState

/** No camera is chosen: the sheet shows nothing. */
object OnDemandMenuLoading : OnDemandMenuState

/** The sheet is closed (the same state as [OnDemandMenuLoading]). */
val NoOnDemandBottomSheet: OnDemandMenuState get() = OnDemandMenuLoading

/** The on-demand sheet of a camera. */
data class Offset(val cameraModel: CameraModel?) : OnDemandMenuState

/** The camera view model's own state. */
class CameraViewModelState
