/*
 * Feeds each active storage-subscription model into collector mode 3, suspending until the flow
 * ends or is cancelled.
 */
package app.gallery.toolbar

class ToolbarConfigObserver(
    private val viewModel: GalleryToolbarController
) {

    suspend fun execute() {
        val flow = viewModel.storageSubscriptionsRepository.observeActiveModel()
        val collector = GalleryToolbarCollector(viewModel, 3)
        flow.collect(collector)
    }
}
