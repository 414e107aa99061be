/*
 * Runs a preload action for one timeline step after a 300 ms pause, under the player's step lock;
 * errors are logged with the step, not rethrown.
 */
package evleren

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class DelayedPreloadStep(private val component: TimelinePlayer, private val step: Long, private val action: (Long) -> Unit) {
    suspend fun run() {
        try {
            // Brief pause before the step is preloaded
            delay(300L)
            // The lock is taken only after the delay, so the pause never holds it.
            component.stepLock.withLock { action(step) }
        } catch (e: Exception) {
            component.logger.error("Error preloading timeline step $step: ${e.message}")
        }
    }
}
