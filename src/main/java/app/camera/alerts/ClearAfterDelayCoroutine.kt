package app.camera.alerts

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import s0.g0_2

/**
 * Resets a boolean flag after 3000 ms – but only if it has actually been set.
 */
suspend fun clearAfterDelay(flagState: g0_2<Boolean>) {
    if (flagState.value) {
        // The flag is not read again after the wait, so it is cleared regardless of its value by
        // then.
        suspendCoroutineUninterceptedOrReturn<Unit> { c9.K_2.b(3000L, it) }
        flagState.value = false
    }
}
