/*
 * Same as fadeInCoroutine: suspends while animating to 70 with tween(1000).
 */
package app.ui6

import app.core.AnimatedValue
import app.core.AnimationUtils2

private suspend fun fadeInCoroutineAlt(animatable: AnimatedValue) {
    AnimatedValue.animateTo(
        animatable = animatable,
        targetValue = 70f,
        animationSpec = AnimationUtils2.tween(1000)
    )
}
