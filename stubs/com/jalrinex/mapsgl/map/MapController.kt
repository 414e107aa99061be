// Stand-in for the core of the weather-tile map renderer (com.jalrinex.mapsgl), which the project
// holds only in part: the controller that keeps the weather layers in step with the map's camera.
// It keeps the timeline and the move state the app reads; it draws nothing. Only the members the
// app calls.
package com.jalrinex.mapsgl.map

import com.jalrinex.mapsgl.anim.Timeline
import com.mapbox.maps.Style

open class MapController {
    val timeline = Timeline()
    /** Set once the layers have the frames to play. */
    var readyToPlay: Boolean = false
    /** Whether the last camera move was made by the app rather than the user. */
    var cameraTriggered: Boolean = false
    var moving: Boolean = false
        private set
    var redraws: Int = 0
        private set
    var style: Style? = null
        private set
    var message: String? = null
        private set

    open fun refreshVisibleLayers() {}
    open fun redraw() { redraws++ }
    open fun onMove(triggered: Boolean, reason: String?) { moving = true; cameraTriggered = triggered }
    open fun onMoveEnd() { moving = false }
    open fun onMoveNoMove(triggered: Boolean, reason: String?) { moving = false; cameraTriggered = triggered }

    companion object {
        /** The Referer that the tile requests carry. */
        @JvmField var referer: String? = null

        /** Takes a message that the renderer's observers hand on. */
        @JvmStatic fun a(controller: MapController, message: String) { controller.message = message }

        /** Takes the style once the map has loaded it. */
        @JvmStatic fun e(controller: MapController, style: Style) { controller.style = style }
    }
}
