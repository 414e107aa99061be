/*
 * Suspends until the given value animates to 70 using a tween built with 1000.
 */
package app.ui6

import app.core.AnimatedValue
import app.core.AnimationUtils2

// Coroutine functions
private suspend fun fadeInCoroutine(animatable: AnimatedValue) {
    AnimatedValue.animateTo(
        animatable = animatable,
        targetValue = 70f,
        animationSpec = AnimationUtils2.tween(1000)
    )
}
