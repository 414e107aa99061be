/*
 * Holds current camera setting values keyed by their setting id.
 */
package app.camera.settings2

data class CameraSettingsModel(
        val settings: Map<TextValue, Any?>
)
