package app.map.internal

import com.jalrinex.mapsgl.anim.AnimationState
import com.jalrinex.mapsgl.map.MapController

/** Redraws the map, refreshing the visible layers first unless animate is set. */
class MapAnimateLambda(val animate: Boolean, val controller: MapController) {
    suspend operator fun invoke() {
        // When animate is set, the meld and layer refresh are skipped; only redraw runs.
        if (!animate) {
            controller.timeline.updateDataMeld(controller.timeline.state == AnimationState.playing && controller.readyToPlay)
            controller.refreshVisibleLayers()
        }
        controller.redraw()
    }
}
