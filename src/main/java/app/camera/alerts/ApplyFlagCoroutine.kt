package app.camera.alerts

import s0.g0_2

/**
 * Sets [target] to `true` when [enabled] is set. Otherwise [target] is left
 * untouched – clearing it is the job of [clearAfterDelay] and [resetAfterDelay].
 */
fun applyFlag(
    enabled: Boolean,
    target: g0_2<Boolean>,
) {
    // A false value is a no-op here, not a reset to false.
    if (enabled) {
        PlayerUi.setBooleanState(target, true)
    }
}
