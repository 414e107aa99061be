/*
 * Groups a form section's id, display text and setting models.
 */
package app.camera.settings2

data class CameraFormSectionModel(
        val section: String,
        val displayText: String,
        val settings: List<CameraFormSettingModel>,
)
