package app.navigation

/**
 * Handles PDF load progress events.
 *
 * Called to report progress of PDF load.
 */
internal class PdfLoadProgressHandler(
        private val controller: BaseWebFragmentController,

        private val progress: Int,
) {
    /** Update PDF load progress with safe view binding access */
    suspend operator fun invoke() {
        // Applies the value given at construction unchanged; no clamping is done here. A view
        // destroyed after the check is logged.
        if (controller.isViewReady()) {
            try {
                val binding = controller.fragment.binding
                binding.basePdfProgress.progress = progress
            } catch (e: IllegalStateException) {
                controller.loadState.warn(
                        message = "BaseWebFragmentController onPdfLoadProgress - view binding no longer accessible",
                )
            }
        }
    }
}
