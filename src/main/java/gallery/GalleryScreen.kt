package gallery

import app.model.LoadingState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Screens expose a scope holder and paired start and stop calls.
 */
interface GalleryScreen {
    val state2: SharedFlow<LoadingState>
    fun start()
    fun stop()
}
