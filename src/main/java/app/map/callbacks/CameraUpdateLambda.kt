/*
 * Suspend task that passes a camera change to the controller, with variant choosing the reaction.
 * Variant 0 refreshes the camera and reports a move unless the timeline is playing, variant 1 ends
 * the move, and any other value refreshes the camera and reports a no-move.
 */
package app.map.callbacks

import app.coroutines.TaskScope
import com.jalrinex.mapsgl.anim.AnimationState
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController

class CameraUpdateLambda(val controller: MapboxMapController, val variant: Int) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (variant) {
            0 -> {
                MapboxMapController.`_access$updateCamera`(controller)
                // During playback the camera is still refreshed, but onMove is not called.
                if (controller.timeline.state != AnimationState.playing) {
                    val triggered = controller.cameraTriggered
                    controller.onMove(triggered, "from cameraChangeCallback")
                }
            }
            1 -> controller.onMoveEnd()
            else -> {
                MapboxMapController.`_access$updateCamera`(controller)
                val triggered = controller.cameraTriggered
                controller.onMoveNoMove(triggered, "from cameraChangeCallback")
            }
        }
    }
}
