/*
 * Hands the assembled items to the adapter, then picks the empty-state view from the data's state
 * ordinal, but only while at least one camera is shared.
 */
package app.provider

import app.dispatch.SwitchRunnable
import app.gallery5.EmptyStateType
import gallery.GalleryData

class UpdateContentLambda(private val controller: GallerySharedController, private val items: ArrayList<Any>, private val contentState: GalleryData) {
    suspend operator fun invoke() {
        val controller = controller
        val items = items
        controller.galleryAdapter.submitList(items as List<Nothing>, SwitchRunnable(controller, 7))
        if (controller.zalmeVexRepository.zalmeVexListFlow.value.cameras.isNotEmpty()) {
            val state = contentState.state
            val contentHelper = controller.galleryFragmentContentHelper
            // Ordinal 0 shows EMPTY or SHOW_DATA depending on whether the data is empty, 1 shows
            // ERROR, 2 shows ERROR_SHARE, and 3 keeps the current view.
            when (state.ordinal) {
                0 -> {
                    if (contentState.isEmpty()) {
                        contentHelper.switchToState(EmptyStateType.EMPTY)
                    } else {
                        contentHelper.switchToState(EmptyStateType.SHOW_DATA)
                    }
                }

                1 -> {
                    contentHelper.switchToState(EmptyStateType.ERROR)
                }

                2 -> {
                    contentHelper.switchToState(EmptyStateType.ERROR_SHARE)
                }
                3 -> Unit
            }
        }
    }
}
