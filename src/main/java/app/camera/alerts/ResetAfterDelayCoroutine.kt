package app.camera.alerts

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import s0.g0_2

/**
 * If [showState] is set and [isDragOver] is not, waits 3000 ms and then clears
 * both [showState] and [hideState].
 */
suspend fun resetAfterDelay(
    isDragOver: Boolean,
    showState: g0_2<Boolean>,
    hideState: g0_2<Boolean>,
) {
    // While isDragOver is true the flags are left as they are.
    if (showState.value && !isDragOver) {
        // Both conditions are read once before the wait, so both flags are cleared after 3000 ms
        // even if showState changed meanwhile.
        suspendCoroutineUninterceptedOrReturn<Unit> { c9.K_2.b(3000L, it) }
        showState.value = false
        hideState.value = false
    }
}
