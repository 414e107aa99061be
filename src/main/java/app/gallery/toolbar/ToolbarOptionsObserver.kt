package app.gallery.toolbar

class ToolbarOptionsObserver(
    private val viewModel: GalleryToolbarController
) {

    /**
     * Suspends while collecting; each change of the grid's selection mode goes to collector mode 4.
     */
    suspend fun execute() {
        val flow = viewModel.galleryAdapter.selectionMode
        val collector = GalleryToolbarCollector(viewModel, 4)
        flow.collect(collector)
    }
}
