/*
 * Reacts to each value a flow emits for a GalleryOwnedFragmentController, with the constructor's
 * `kind` choosing one fixed branch that casts the value to its expected type. Branches cover FAB
 * menu updates, the filter badge, toolbar hiding, gallery display, paging and the pull-to-refresh
 * spinner. They share state through controller fields: `fabHidden`, `hasPendingLoad` and
 * `loadTypeLabel`, the last set by the default branch and logged by kind 5.
 */
package app.callbacks

import kotlinx.coroutines.ensureActive
import android.view.View
import app.cameralist.controller.CameraListData
import app.model.CameraListStatus
import gallery.GalleryData
import gallery.GalleryFilterRequest
import gallery.LoadingStatus
import app.gallery.photodelete.LoadState
import app.account.AccountHelpers as LoggerExtensions
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

// Flow collector whose reaction to each emitted value is selected by `kind`.
class GalleryOwnedFlowCollector(
    val controller: GalleryOwnedFragmentController,
    val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    /**
     * A value whose type doesn't match the branch's cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // ensureActive throws CancellationException once the collecting coroutine is
                // cancelled, so no UI is touched afterwards; kinds 3 to 5 skip this check.
                coroutineContext.ensureActive()
                if ((value as CameraListData).status == CameraListStatus.LOADED) {
                    controller.updateFabMenu()
                }
            }
            1 -> {
                coroutineContext.ensureActive()
                // Counts every selected value across all filter groups, e.g. groups [x, y] and [z]
                // give 3, so the badge shows "3".
                val count = controller.filterViewModel.selectedFilters().values.flatten().size
                val galleryFragment = controller.getGalleryFragment()
                if (count > 0) {
                    val galleryUniversalFilterBadge = galleryFragment.binding.galleryToolbar.galleryUniversalFilterBadge
                    galleryUniversalFilterBadge.visibility = View.VISIBLE
                    galleryUniversalFilterBadge.text = count.toString()
                } else {
                    val galleryUniversalFilterBadge = galleryFragment.binding.galleryToolbar.galleryUniversalFilterBadge
                    galleryUniversalFilterBadge.visibility = View.GONE
                }
            }
            2 -> {
                coroutineContext.ensureActive()
                val hidden = value as Boolean
                controller.activityToolbar.setHidden(hidden)
                controller.fabHidden = hidden
                controller.updateFabMenu()
            }
            3 -> {
                val galleryData = value as GalleryData
                val galleryItems = controller.galleryItemAssembler.assemble(galleryData)
                // Assembly runs in the collector's context; only the display step moves to the
                // main thread.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    // Only BaseListItem entries are kept, copied into a new ArrayList for the
                    // result task.
                    GalleryResultTask(controller, ArrayList(galleryItems.filterIsInstance<app.camera.photos.BaseListItem>()), galleryData).run()
                }
            }
            4 -> {
                // Any other LoadState value is ignored.
                if (value as LoadState == LoadState.LOAD_MORE_THRESHOLD_REACHED) {
                    GalleryOwnedFragmentController.loadGallery(controller, GalleryFilterRequest.APPEND)
                }
            }
            5 -> {
                // Only LOADING_REFRESH keeps the spinner on; every other status turns it off
                // below.
                val isRefreshing = value as LoadingStatus == LoadingStatus.LOADING_REFRESH
                // This check must run before setRefreshing below, since it reads the spinner's
                // current state to mark a pending load.
                if (!isRefreshing && controller.getGalleryFragment().binding.galleryPulltorefresh.isRefreshing) {
                    controller.hasPendingLoad = true
                }
                controller.logger.info("GalleryOwnedFragmentController onViewResumed isRefreshing" + isRefreshing
                        + " selectedPhotoBeforeUpdatedTag " + controller.loadTypeLabel)
                controller.getGalleryFragment().binding.galleryPulltorefresh.setRefreshing(isRefreshing)
            }
            else -> {
                coroutineContext.ensureActive()
                val hasNewUpdate = value as Boolean
                LoggerExtensions.logBoolean("GalleryOwnedFragmentController onViewResumed newUpdate", hasNewUpdate, controller.logger)
                if (hasNewUpdate) {
                    // Throws if the tag's value is null or not a String.
                    controller.loadTypeLabel = controller.tagCorrectionViewModel.selectedPhotoTag.value as String
                }
            }
        }
    }
}
