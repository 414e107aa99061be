package app.navigation

import android.view.View

/**
 * Handles PDF load start events.
 *
 * Called at the start of PDF loading.
 */
internal class PdfLoadStartHandler(private val controller: BaseWebFragmentController) {
    /** Show progress bar when PDF load starts with safe view binding access */
    suspend operator fun invoke() {
        // Silent when the view is not ready; a view destroyed between check and binding access is
        // logged as a warning.
        if (controller.isViewReady()) {
            try {
                val binding = controller.fragment.binding
                binding.basePdfProgress.visibility = View.VISIBLE
            } catch (e: IllegalStateException) {
                controller.loadState.warn(
                        message = "BaseWebFragmentController onPdfLoadStart - view binding no longer accessible",
                )
            }
        }
    }
}
