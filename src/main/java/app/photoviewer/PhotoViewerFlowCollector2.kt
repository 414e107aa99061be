/*
 * Routes values from several of the controller's flows through one collector type, with branch
 * choosing how each emitted value is cast and handled. Every branch first checks that the
 * collecting coroutine is still active, then casts the value to the type its flow carries, so a
 * value of another type throws ClassCastException. Branch 0 reacts to gallery data, 1 to tag
 * updates, 2 to config numbers, 3 and 4 recompute the FAB, and any other branch refreshes the
 * action buttons.
 */
package app.photoviewer

import actions.ControllerAction
import app.cameralist.controller.CameraListData
import connectivity.StateTransition
import app.photoviewer.fullscreen.PhotoViewerUiState
import gallery.GalleryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/** Shared collector for the controller's flows; [branch] selects which flow's values are handled. */
internal class PhotoViewerFlowCollector2(
    private val owner: PhotoViewerController,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.branch) {
            0 -> {
                coroutineContext.ensureActive()
                val galleryData = value as GalleryData
                // An empty gallery runs controller action 5: after the fullscreen animation when
                // the viewer is in FULLSCREEN, otherwise at once.
                if (galleryData.isEmpty()) {
                    val fullscreenController = owner.photoViewerFullscreenController
                    val action = ControllerAction(owner, 5)
                    if (fullscreenController.uiState == PhotoViewerUiState.FULLSCREEN) {
                        fullscreenController.runAfterFullscreenAnimation(action)
                    } else {
                        action()
                    }
                } else {
                    val photos = galleryData.photos
                    val message = "PhotoViewerController onPhotoListLoaded list size:" + photos.size
                    owner.logger.log(message)
                    val scope = owner.ownedGalleryFragment.viewLifecycleScope()
                    // Loading is launched on Dispatchers.IO in the fragment's view lifecycle
                    // scope, so emit returns without waiting for the items to load.
                    scope.launch(Dispatchers.IO) { ItemsLoadLambda(owner, photos)() }
                }
            }

            1 -> {
                coroutineContext.ensureActive()
                val booleanValue = value as Boolean
                owner.logger.log("PhotoViewerController updateTagsEvent newUpdate " + booleanValue)
                // Only true redraws every pager page; false is just logged.
                if (booleanValue) {
                    owner.photoViewerViewPagerAdapter.notifyDataSetChanged()
                }
            }

            2 -> {
                coroutineContext.ensureActive()
                // toInt truncates, so 1.7 counts as 1 and refreshes too, while 2 or 0.9 do
                // nothing.
                if ((value as Number).toInt() == 1) {
                    owner.photoViewerBottomMenuAndTopToolbarVisibilityHelper.refresh()
                }
            }

            3 -> {
                coroutineContext.ensureActive()
                // Any layout map, whatever its contents, triggers the same FAB update as a camera
                // list change in branch 4.
                val map = value as Map<*, *>
                owner.updateFabCompose()
            }

            4 -> {
                coroutineContext.ensureActive()
                val d_ = value as CameraListData
                owner.updateFabCompose()
            }

            else -> {
                coroutineContext.ensureActive()
                val b_ = value as StateTransition
                // The transition's contents are not read; every connectivity change re-applies
                // button state from the showBottomMenu config flag.
                owner.photoViewerBottomMenuAndTopToolbarIconHelper.updateActionButtonsState(owner.ownedGalleryFragment.photoViewerConfig.showBottomMenu)
            }
        }
    }
}
