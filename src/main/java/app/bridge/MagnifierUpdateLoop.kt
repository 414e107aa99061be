package app.bridge

import androidx.compose.runtime.withFrameMillis

private class MagnifierUpdateLoop(private val magnifier: MagnifierNode) {
    suspend fun run() {
        // The first receive waits until an update is requested before the loop starts.
        magnifier.updateFlow?.receive()
        while (true) {
            // Refresh the magnifier on the next frame, then wait for the next request
            if (magnifier.magnifierHolder != null) {
                // Waits for the next frame so the update sees that frame's state.
                withFrameMillis { }
                magnifier.magnifierHolder?.update()
            }
            magnifier.updateFlow?.receive()
        }
    }
}
