/*
 * A suspending callable that only delegates to the controller's updateFabCompose.
 */
package app.photoviewer

class ReloadLambda(
    private val viewModel: PhotoViewerController,
) {
    suspend operator fun invoke() {
        viewModel.updateFabCompose()
    }
}
