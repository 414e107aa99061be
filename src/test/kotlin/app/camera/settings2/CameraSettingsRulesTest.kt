/*
 * Checks how cached camera settings are parsed into a model keyed by TextValue. It also checks
 * when a choice option's mandatory condition on another setting is met.
 */
package app.camera.settings2

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.time.ZonedDateTime

class CameraSettingsRulesTest {

    /**
     * Wraps the JSON as a cache row for the camera's settings URL, not marked obsolete.
     */
    private fun cached(json: String): LocalCacheEntity {
        val now = ZonedDateTime.now()
        return LocalCacheEntity("camera/settings/c1", now, now, json, false)
    }

    @Test
    fun cachedSettingsAreReadWithSensibilityLevelAndNumericTimeFormat() {
        val parser = CameraSettingsParser(MoshiConverter(), CameraSettingsValidator())
        val model = parser.parse(cached("""{"sensibility":{"level":3},"timeFormat":"24","gps":true}"""))

        // The nested sensibility.level 3 and the string "24" both come back as doubles, 3.0 and
        // 24.0. The boolean stays a boolean.
        assertEquals(3.0, model.settings["sensibility".toTextValue()])
        assertEquals(24.0, model.settings["timeFormat".toTextValue()])
        assertEquals(true, model.settings[TextValue("gps")])
    }

    @Test
    fun anOptionIsMandatoryOnlyWhenAnotherSettingHasItsValue() {
        val instantOnly = OptionModel("1m", "1m", "1 minute", listOf(MandatoryOption("operationMode", "instant")))
        val setting = CameraFormSettingModel(
            "delay", "", "Delay", SettingType.CHOICE,
            listOf(OptionModel("5m", "5m", "5 minutes", emptyList()), instantOnly),
            emptyList(), isSet = true, isDisabled = false
        )

        assertSame(instantOnly, setting.findMatchingOption(mapOf("operationMode".toTextValue() to "instant")))
        assertNull(setting.findMatchingOption(mapOf("operationMode".toTextValue() to "standard")))
        // An option without conditions is never matched: the five-minute option has none, yet an
        // empty map still gives null.
        assertNull(setting.findMatchingOption(emptyMap()))
    }
}
