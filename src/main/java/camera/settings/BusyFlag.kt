package camera.settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One process-wide flag that starts as false.
 */
object BusyFlag {
    val isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Publishes the new value to the flow
    fun markIdle() {
        isBusy.value = false
    }

    fun markBusy() {
        isBusy.value = true
    }
}
