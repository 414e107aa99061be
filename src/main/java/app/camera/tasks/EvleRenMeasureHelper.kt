package app.camera.tasks

import home.HomeActivityDirector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Shows each value of the new-message flag on the home toolbar's alert icon, on the main thread.
 * The new-message job is its one caller ([kind] 1).
 */
class EvleRenMeasureHelper(private val director: HomeActivityDirector, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            AlertIconUpdateJob(director, value).run()
        }
    }
}
