/*
 * Collects the connectivity state as a read-only StateFlow of connected flags, which suspends
 * until the caller is cancelled.
 */
package gallery

import kotlinx.coroutines.flow.asStateFlow

suspend fun GalleryRepository.collectConnectivityState() = connectivityState.state.asStateFlow().collect { connected: Boolean ->
}
