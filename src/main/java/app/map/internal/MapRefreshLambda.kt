package app.map.internal

import com.jalrinex.mapsgl.anim.AnimationState
import com.jalrinex.mapsgl.map.MapController

/** Refreshes the visible layers and redraws the map; kind 2 re-runs the no-move handler instead. */
class MapRefreshLambda(val controller: MapController, val kind: Int) {
    suspend operator fun invoke() {
        // Kind 2 skips the refresh and redraw entirely.
        if (kind == 2) {
            controller.onMoveNoMove(false, "from onRasterTileEvent")
            return
        }
        // The meld flag is true only while the timeline plays and readyToPlay holds.
        controller.timeline.updateDataMeld(controller.timeline.state == AnimationState.playing && controller.readyToPlay)
        controller.refreshVisibleLayers()
        controller.redraw()
    }
}
