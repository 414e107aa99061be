package app.camera.tasks

import app.cameralist.controller.CameraListNavigationDelegate
import app.map.ui.EvleRenNavigator
import app.photoviewer.PhotoViewerController
import app.dranenex.DraneNexPresenter
import gallery.GalleryFragmentController

/**
 * switchId picks both the action and the type target must have; a mismatched target throws
 * ClassCastException.
 * Id 4 (Compose runtime internals: grouping a composer's pending keys) is not kept: library internals that nothing constructs.
 */
class DispatchingAction(private val target: Any, private val switchId: Int) : Function0<Any?> {
    override fun invoke(): Any {
        when (switchId) {
            0 -> {
                (target as HomeActivityController).scheduleFreeTrialPopup()
                return Unit
            }
            1 -> {
                (target as EvleRenNavigator).cameraListNavigationDelegate.refreshDisplaySettings()
                return Unit
            }
            2 -> {
                (target as GalleryFragmentController).cameraListNavigationDelegate.refreshDisplaySettings()
                return Unit
            }
            3 -> {
                (target as CameraListNavigationDelegate).refreshDisplaySettings()
                return Unit
            }
            5 -> {
                (target as PhotoViewerController).photoViewerTransitionAnimationController.closePhotoViewer()
                return Unit
            }
            else -> {
                (target as DraneNexPresenter).updateBillingTypeColors(target.fragment.binding.dranenexBillingtype.isChecked)
                return Unit
            }
        }
    }
}
