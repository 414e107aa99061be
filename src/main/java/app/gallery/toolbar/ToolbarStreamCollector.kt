/*
 * Sends every account state from the account repository to collector mode 2, suspending while it
 * collects.
 */
package app.gallery.toolbar

class ToolbarStreamCollector(
    private val viewModel: GalleryToolbarController
) {

    suspend fun execute() {
        val flow = viewModel.accountRepository.accountState
        val collector = GalleryToolbarCollector(viewModel, 2)
        flow.collect(collector)
    }
}
