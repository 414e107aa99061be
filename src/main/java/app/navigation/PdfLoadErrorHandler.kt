package app.navigation

import android.view.View

/**
 * Handles PDF load error events.
 *
 * Called when a PDF fails to load.
 */
internal class PdfLoadErrorHandler(private val controller: BaseWebFragmentController) {
    /** Hide progress bar when PDF load fails with error handling */
    suspend operator fun invoke() {
        // Silent when the view is not ready; if it is destroyed between check and access, binding
        // throws and a warning is logged.
        if (controller.isViewReady()) {
            try {
                val binding = controller.fragment.binding
                binding.basePdfProgress.visibility = View.GONE
            } catch (e: IllegalStateException) {
                controller.loadState.warn(
                        message = "BaseWebFragmentController onError - view binding no longer accessible",
                )
            }
        }
    }
}
