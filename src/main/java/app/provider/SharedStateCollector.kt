/*
 * One collector class serves four flows and picks its handling by the case index that each
 * observer passes in: 0 for the stored filters, 1 for gallery data, 2 for adapter load states, and
 * any other index for the loading status. Each emission is cast to the type its case expects, so
 * pairing an index with the wrong flow fails with a cast error. Cases 2 and 3 write the
 * controller's loadJob and pendingRefresh, which its lifecycle callbacks read.
 */
package app.provider

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.photodelete.LoadState
import gallery.GalleryData
import gallery.GalleryFilterRequest
import gallery.LoadingStatus
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SharedStateCollector(private val controller: GallerySharedController, private val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val controller = controller
        when (caseIndex) {
            // Shared filters preference changed: update the filter badge
            0 -> {
                // Stops here if the collecting coroutine was cancelled, before any view is
                // touched.
                coroutineContext.ensureActive()
                val s = value as String
                // Counts the selected values over all filter groups, so groups holding 2 values
                // and 1 value give a badge of 3.
                val filterSize =
                    controller.preferenceService.sharedFilters.values.flatten().size
                val binding = controller.gallerySharedFragment.binding
                val toolbar = binding.gallerySharedToolbar
                if (filterSize > 0) {
                    toolbar.galleryUniversalFilter.visibility = View.VISIBLE
                    toolbar.galleryUniversalFilterBadge.visibility = View.VISIBLE
                    toolbar.galleryUniversalFilterBadge.text = filterSize.toString()
                } else {
                    // Only the badge hides at zero, and the filter button keeps its visibility.
                    toolbar.galleryUniversalFilterBadge.visibility = View.GONE
                }
            }

            // New gallery data: build the items and hand them to the adapter on the main thread
            1 -> {
                val value = value as GalleryData
                // Items are assembled on the collector's dispatcher, and only the adapter update
                // moves to the main thread.
                val invoke = controller.galleryItemAssembler.assembleItems(value)
                withContext(Dispatchers.Main) {
                    UpdateContentLambda(controller, ArrayList(invoke), value).invoke()
                }
            }

            // Adapter reached the load-more threshold: restart the append job
            2 -> {
                val value = value as LoadState
                if (value === LoadState.LOAD_MORE_THRESHOLD_REACHED) {
                    val signal2 =  "gallerySharedFragmentController loadType load loadType:${GalleryFilterRequest.APPEND}"
                    controller.logger.debug(signal2)
                    val job = controller.loadJob
                    // A running append is cancelled first, so at most one append job started here
                    // is live at a time.
                    if (job != null) {
                        job.cancel()
                    }
                    // Kept in loadJob so the view's destruction can cancel it.
                    controller.loadJob = controller.gallerySharedFragment.lifecycleScope.launch(
                        Dispatchers.IO
                    ) {
                        AppendPageLambda(controller).invoke()
                    }
                }
            }

            // Loading status changed: sync the pull-to-refresh indicator
            else -> {
                val lightningEnabled = value === LoadingStatus.LOADING_REFRESH
                // A refresh that ends while the indicator still spins is marked pending, and the
                // next resume starts it again.
                if (lightningEnabled.not() && controller.gallerySharedFragment.binding.gallerySharedPulltorefresh.isRefreshing) {
                    controller.pendingRefresh = true
                }
                controller.gallerySharedFragment.binding.gallerySharedPulltorefresh.isRefreshing =
                    lightningEnabled
            }
        }
    }
}
