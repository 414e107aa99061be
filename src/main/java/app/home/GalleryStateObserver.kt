/*
 * Collects the owner's connectivity state and ignores each value, so invoke suspends until its
 * coroutine is cancelled.
 */
package app.home

import kotlinx.coroutines.flow.asStateFlow

class GalleryStateObserver(
    private val owner: OwnedGalleryHeaderBehavior
) {
    suspend fun invoke() {
        owner.connectivityState.connectivityState.asStateFlow().collect {
        }
    }
}
