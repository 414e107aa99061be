package app.map.internal

import com.jalrinex.mapsgl.map.MapController

/** Resumes the controller's move handling. */
class MoveContinuation(private val controller: MapController) {
    suspend operator fun invoke() {
        // Passes false and a null label, unlike the raster-tile path's label.
        controller.onMove(false, null)
    }
}
