/*
 * Switches to the main dispatcher and runs RefreshCameraStateAction there, so the free-trial
 * processing starts on the main thread.
 */
package app.camera.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchRefreshAction(
    private val owner: HomeActivityController,
    private val block: () -> Unit
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            RefreshCameraStateAction(owner, block).run()
        }
    }
}
