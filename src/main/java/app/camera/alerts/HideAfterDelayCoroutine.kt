package app.camera.alerts

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import s0.g0_2
import s0.m0_2

/**
 * Once [confirmState] is [DialogState.CONFIRMED], waits 1500 ms, then sets it back to
 * [DialogState.HIDDEN] and resets [visibleState] to `0`.
 *
 * @param confirmState  Dialog state that is hidden again after the delay.
 * @param visibleState  Int state reset to `0` after the delay.
 */
suspend fun hideAfterDelay(
    confirmState: g0_2<DialogState>,
    visibleState: m0_2,
) {
    // Only clean up if the dialog was actually confirmed.
    if (confirmState.value == DialogState.CONFIRMED) {
        // The state is checked only before the wait, so a dialog moved to another state during
        // these 1500 ms is still set to HIDDEN afterwards.
        suspendCoroutineUninterceptedOrReturn<Unit> { c9.K_2.b(1500L, it) }
        confirmState.value = DialogState.HIDDEN
        PlayerUi.setIntState(visibleState, 0)
    }
}
