/*
 * Feeds the repository's loading status to collector case 3 and drops repeated values, so the
 * pull-to-refresh indicator follows whether a refresh load is running.
 */
package app.provider

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy

class ObserveFilteredLambda(private val controller: GallerySharedController) {
    suspend operator fun invoke() {
        val controller = controller
        controller.galleryRepository.loadingStatus.asStateFlow().distinctUntilChangedBy { it }.collect(
            SharedStateCollector(controller, 3)
        )
    }
}
