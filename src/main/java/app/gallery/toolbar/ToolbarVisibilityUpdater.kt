/*
 * Refreshes HD text from the current HD status and account model, then hides the current item's HD
 * preview button when that item is preview-only and not flipping; with no current item, only the
 * text changes.
 */
package app.gallery.toolbar

class ToolbarVisibilityUpdater(
    private val viewModel: GalleryToolbarController
) {

    suspend fun execute() {
        val hdStatus = viewModel.hdRepository.hdStatus.value
        viewModel.updateHdText(hdStatus, viewModel.accountRepository.currentAccountModel())
        val binding = viewModel.galleryAdapter.photoViewerController.photoViewerBottomMenuAndTopToolbarIconHelper.getCurrentItemHolder()

        if (binding != null) {
            val displayMode = binding.displayMode

            // W trybie PREVIEW, gdy widok się nie przełącza, ukrywamy przycisk
            if (displayMode != null && displayMode.hasPreviewOnly() && binding.viewFlipper.isFlipping == false) {
                // 8 is View.GONE: the button is removed from layout, not only made invisible.
                binding.hdPreviewButton.setVisibility(8)
            }
        }
    }
}
