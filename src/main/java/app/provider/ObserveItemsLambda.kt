/*
 * Feeds each gallery data value to collector case 1, which assembles grid items and submits them
 * on the main thread.
 */
package app.provider

import kotlinx.coroutines.flow.asStateFlow

class ObserveItemsLambda(private val controller: GallerySharedController) {
    suspend operator fun invoke() {
        val controller = controller
        controller.galleryRepository.galleryData.asStateFlow().collect(
            SharedStateCollector(controller, 1)
        )
    }
}
