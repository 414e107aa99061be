/*
 * Runs a light-gray color pulse on the given Animatable only when enabled, suspending the caller
 * while it animates.
 */
package app.settings.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

suspend fun restart(
    enabled: Boolean,
    scrollState: Animatable<Color, AnimationVector4D>,
    block: () -> Unit
) {
    // A disabled call returns at once, so neither the animation nor block runs.
    if (!enabled) return

    // Repeats until the calling coroutine is cancelled
    scrollState.animateTo(
        targetValue = Color.LightGray,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(100)
        )
    )

    // RepeatMode.Restart above jumps back to the start color on every 500 ms cycle instead of
    // reversing, after a 100 ms initial offset.
    scrollState.animateTo(targetValue = Color.Transparent)

    block()
}
