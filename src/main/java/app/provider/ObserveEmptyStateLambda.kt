/*
 * Feeds the adapter's load states to collector case 2, which starts an append job when the
 * load-more threshold is reached.
 */
package app.provider

import kotlinx.coroutines.flow.asStateFlow

class ObserveEmptyStateLambda(private val controller: GallerySharedController) {
    suspend operator fun invoke() {
        val controller = controller
        controller.galleryAdapter.loadStateFlow.asStateFlow().collect(
            SharedStateCollector(controller, 2)
        )
    }
}
