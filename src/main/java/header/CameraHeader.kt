package header

import androidx.compose.runtime.Composable
import app.camera.settings.CameraNameAndIconModel

/**
 * The camera header under the facade name that the merged Java composables call
 * (CameraHeaderKt.showCameraHeader); it is the settings screen's header.
 */
@Composable
fun showCameraHeader(model: CameraNameAndIconModel?) = app.sections.compose.showCameraHeader(model)
