package evleren

import kotlinx.coroutines.sync.withLock

class LockedStepRunner(private val component: AppComponent, private val step: Long, private val action: (Long) -> Unit) {
    /**
     * Serializes action with every other holder of component.mutex.
     */
    suspend fun run() = component.mutex.withLock { action(step) }
}
