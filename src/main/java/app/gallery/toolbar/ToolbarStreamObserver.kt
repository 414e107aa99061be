/*
 * Reads the same account state flow as ToolbarStreamCollector but sends each value to collector
 * mode 5.
 */
package app.gallery.toolbar

class ToolbarStreamObserver(
    private val viewModel: GalleryToolbarController
) {

    suspend fun execute() {
        val flow = viewModel.accountRepository.accountState
        val collector = GalleryToolbarCollector(viewModel, 5)
        flow.collect(collector)
    }
}
