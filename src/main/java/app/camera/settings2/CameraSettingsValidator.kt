package app.camera.settings2

/**
 * Checks the settings read back from the cache before the parser reshapes them: each key must be
 * a setting id.
 */
class CameraSettingsValidator {

    fun validate(settings: Map<String, Any?>) {
        settings.keys.forEach { checkSettingId(it) }
    }
}
