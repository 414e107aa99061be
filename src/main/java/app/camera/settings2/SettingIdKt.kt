package app.camera.settings2

import app.di.providers.AppProviderFactory

val settingIdLock = AppProviderFactory<Any>()

/**
 * Plain alias, so any String is accepted as a SettingId.
 */
typealias SettingId = String

// Setting ids are accepted as they are; only non-null is required.
@Suppress("UNUSED_PARAMETER")
fun checkSettingId(settingId: SettingId) {
}
