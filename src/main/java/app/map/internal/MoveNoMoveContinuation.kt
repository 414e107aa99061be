/*
 * Calls the controller's onMoveNoMove with false and a null second argument when invoked.
 */
package app.map.internal

import com.jalrinex.mapsgl.map.MapController

/** Resumes the controller's move-without-movement handling. */
class MoveNoMoveContinuation(private val controller: MapController) {
    suspend operator fun invoke() {
        controller.onMoveNoMove(false, null)
    }
}
