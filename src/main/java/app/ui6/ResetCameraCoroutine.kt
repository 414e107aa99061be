/*
 * Suspends while animating the state's float by its own negation, so the value ends at 0; for
 * example, 30 is animated by -30.
 */
package app.ui6

import animation.StateAnimations
import app.bridge.DropdownMenuState

private suspend fun resetCameraCoroutine(cameraState: DropdownMenuState) {
    val currentBearing = cameraState.state.floatValue()
    val shortestBearing = 0 - currentBearing
    StateAnimations.animateBy(
        cameraState,
        shortestBearing
    )
}
