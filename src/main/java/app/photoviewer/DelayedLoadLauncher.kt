/*
 * Waits three seconds, then launches a new main-dispatcher coroutine that hides the holder's video
 * controls; run returns without waiting for the hide.
 */
package app.photoviewer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedLoadLauncher(
    val holder: PhotoViewerViewPagerViewHolder,
) {
    suspend fun run() {
        delay(3000L)
        CoroutineScope(Dispatchers.Main).launch {
            holder.hideVideoControls()
        }
    }
}
