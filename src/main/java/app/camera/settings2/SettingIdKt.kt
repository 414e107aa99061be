package app.camera.settings2

/**
 * Plain alias, so any String is accepted as a SettingId.
 */
typealias SettingId = String

// Setting ids are accepted as they are; only non-null is required.
@Suppress("UNUSED_PARAMETER")
fun checkSettingId(settingId: SettingId) {
}
