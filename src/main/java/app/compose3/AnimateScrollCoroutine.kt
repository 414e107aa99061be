package app.compose3

import app.bridge.DropdownMenuState
import kotlin.math.roundToInt
import runtime.AnimatedFloat

/** Scrolls [scrollState] to the rounded value held by [heightState]. */
internal suspend fun animateScrollCoroutine(
    scrollState: DropdownMenuState,
    heightState: AnimatedFloat
) {
    // Rounds to the nearest integer, so 40.5 scrolls to 41.
    val position = heightState.getFloatValue().roundToInt()
    scrollState.animateScrollTo(position)
}
