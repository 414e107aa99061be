package app.navigation

import android.view.View

/**
 * Handles PDF load success events.
 *
 * Called when a PDF loads successfully.
 */
internal class PdfLoadSuccessHandler(private val controller: BaseWebFragmentController) {
    /** Hide progress bar when PDF loads successfully with view binding access */
    suspend operator fun invoke() {
        // Silent when the view is not ready; a view destroyed between check and binding access is
        // logged as a warning.
        if (controller.isViewReady()) {
            try {
                val binding = controller.fragment.binding
                binding.basePdfProgress.visibility = View.GONE
            } catch (e: IllegalStateException) {
                controller.loadState.warn(
                        message = "BaseWebFragmentController onPdfLoadSuccess - view binding no longer accessible",
                )
            }
        }
    }
}
