/*
 * Builds a suspend task that springs the holder's animated value to 0, with stiffness 400 and a
 * visibility threshold of 0.5.
 */
package R

import motion.AnimatedValue
import motion.animateTo
import motion.spring
import state.AnimationHolder
import tasks.TaskScope

fun showAnimation(holder: AnimationHolder): suspend TaskScope.() -> Unit = {
    val animatable = holder.animation as AnimatedValue
    animateTo(animatable, 0.0f, spring(stiffness = 400.0f, visibilityThreshold = 0.5f), block = null)
}
