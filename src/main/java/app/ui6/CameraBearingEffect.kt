/*
 * Composable that mirrors a Mapbox map's camera bearing into a state value. While that bearing is
 * nonzero, it shows a button that eases the camera back to bearing 0.
 */
package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import graphics.ColorConstants
import app.camera.ui.ActionButton
import app.ui.compose.PasswordVisibilityContent
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils

@Composable
fun syncCameraBearing(
    view: MapView?,
    cameraBearing: MutableState<Float>
) {
    // A null view gives no camera, so no listener is added.
    val camera = view?.let { CameraAnimationsUtils.getCamera(it) }

    camera?.let { cameraPlugin ->
        val bearingListener = remember(cameraBearing, view) { BearingListener(cameraBearing, view) }
        cameraPlugin.addCameraBearingChangeListener(bearingListener)
    }

    // Any nonzero bearing, even 0.5, shows the reset button.
    if (cameraBearing.value != 0f) {
        // Turns the map back to north
        val onResetBearing = remember<() -> Unit>(cameraBearing, view) {
            {
                view?.let {
                    CameraAnimationsUtils.getCamera(it).easeTo(CameraOptions.Builder().bearing(0.0).build())
                }
            }
        }
        ActionButton.show(
            onClick = onResetBearing,
            colors = ColorConstants.background,
            content = PasswordVisibilityContent(cameraBearing, 2)
        )
    }
}
