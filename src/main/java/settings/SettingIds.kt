package settings

import app.camera.settings2.SettingId
import app.camera.settings2.checkSettingId

/** The setting-id check under the name the settings collectors call. */
object SettingIds {
    fun validate(settingId: SettingId) = checkSettingId(settingId)
}
