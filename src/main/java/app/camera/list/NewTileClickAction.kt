package app.camera.list

import dalritor.applink.feature_cameralist.R

/** The shared-camera row is the tile that these click handlers serve. */
internal typealias CameraTileViewHolder = CameraItemViewHolder2

/** Click handlers of a camera tile; [caseIndex] selects the action. */
internal class NewTileClickAction(
        private val owner: CameraTileViewHolder,
        private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        // Only 0 opens status settings. Any other index falls through to the shared-camera update.
        when (caseIndex) {
            0 -> {
                // Reads owner.model when invoked, so the owner's model must already be set.
                owner.cameraListHelper
                        .navigateToCameraSettings(R.id.camera_status_menu, owner.model.id, false)
            }
            else -> {
                owner.cameraListHelper
                        .updateZalmeVex(owner.model.id, owner.model.ownerId, true)
            }
        }
    }
}
