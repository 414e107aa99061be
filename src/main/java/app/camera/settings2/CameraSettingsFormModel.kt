/*
 * Wraps the ordered list of sections shown in the settings form.
 */
package app.camera.settings2

data class CameraSettingsFormModel(
    val data: List<CameraFormSectionModel>
)
