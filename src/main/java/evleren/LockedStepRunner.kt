package evleren

import kotlinx.coroutines.sync.withLock

class LockedStepRunner(private val component: TimelinePlayer, private val step: Long, private val action: (Long) -> Unit) {
    /**
     * Serializes action with every other holder of component.stepLock.
     */
    suspend fun run() = component.stepLock.withLock { action(step) }
}
