package app.gallery.toolbar

class ToolbarOptionsObserver(
    private val viewModel: GalleryToolbarController
) {

    /**
     * Suspends while collecting; each adapter options state goes to collector mode 4.
     */
    suspend fun execute() {
        val flow = viewModel.galleryAdapter.optionsState
        val collector = GalleryToolbarCollector(viewModel, 4)
        flow.collect(collector)
    }
}
