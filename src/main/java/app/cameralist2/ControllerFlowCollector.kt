/*
 * Routes flow values to the camera-list controller by a mode fixed at construction: 0 loads a
 * camera display list, 1 loads camera list data, 2 scrolls to and highlights the current camera,
 * and any other mode handles a filter-modal event. Each branch first calls ensureActive, so a
 * value that arrives after the collecting coroutine was cancelled throws CancellationException
 * instead of touching the UI. Each branch also casts the value to its mode's type, so a flow of
 * the wrong type fails with ClassCastException.
 */
package app.cameralist2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraDisplayListData
import app.camera.CameraListItem
import app.cameralist.controller.CameraListData
import flags.FeatureFlag
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ControllerFlowCollector(val controller: CameraListOwnedController, collector: Int) : FlowCollector<Any?> {
    val collectorValue = collector
    override suspend fun emit(value: Any?) {
        when (collectorValue) {
            0 -> {
                currentCoroutineContext().ensureActive()
                controller.onCameraDisplayListLoaded(value as CameraDisplayListData)
            }
            1 -> {
                currentCoroutineContext().ensureActive()
                controller.onCameraListLoaded(value as CameraListData)
            }
            2 -> {
                currentCoroutineContext().ensureActive()
                val currentCameraId = value as String
                controller.logger.debug("CameraListOwnedFragmentController CurrentCameraHelper received. " + currentCameraId)
                controller.logger.debug("CameraListOwnedFragmentController highLightCamera")

                // Index of the camera in the displayed list, -1 when it is not there
                val selectedPosition: Int =
                    if (!controller.launchDarklyService.isEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) {
                        // With the new tile flag off, the index counts only cellular cameras: for
                        // cameras [w, c1, c2] with c1 and c2 cellular, id c2 gives 1. With the
                        // flag on, it is the position in the full display list.
                        controller.cameraListRepository.currentData().cameras.filter { it.isCellular }.indexOfFirst { it.id.value == currentCameraId }
                    } else {
                        (controller.cameraListLazyRepository.state.value as CameraDisplayListData).list.indexOfFirst { (it as CameraListItem).id.value == currentCameraId }
                    }
                val cameraListRecyclerView: RecyclerView = controller.fragment.binding.cameralistRecyclerview
                val smoothScroller: RecyclerView.SmoothScroller? = if (selectedPosition >= 0) {
                    CenteringSmoothScroller(controller.fragment.context)
                } else null
                if (smoothScroller != null) {
                    // The listener is added before the scroll starts so that the settle ending
                    // this scroll is seen; a position of -1 skips both steps and leaves the
                    // selection unchanged.
                    cameraListRecyclerView.addOnScrollListener(PageSelectionScrollListener(controller, selectedPosition))
                    smoothScroller.targetPosition = selectedPosition
                    cameraListRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
            else -> {
                currentCoroutineContext().ensureActive()
                val event = value as Boolean
                val searchAndFilterHelper = controller.searchAndFilterHelper
                controller.logger.debug("GalleryOwnedFragmentController updateFilterModalEvent " + searchAndFilterHelper.currentCameras().size)
                // A false event only logs.
                if (event) {
                    searchAndFilterHelper.updateDisplayedCameras(controller.cameraListFragment, searchAndFilterHelper.currentCameras(), controller.cameraListAdapter, controller.cameraListLazyRepository, controller.otaJourneyCameraModels)
                }
            }
        }
    }
}
