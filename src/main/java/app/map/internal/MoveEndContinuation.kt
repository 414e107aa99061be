package app.map.internal

import com.jalrinex.mapsgl.map.MapController

/** Resumes the controller's move-end handling. */
class MoveEndContinuation(private val controller: MapController) {
    suspend operator fun invoke() {
        // This is suspending, so callers must invoke it from a coroutine.
        controller.onMoveEnd()
    }
}
