/*
 * Checks how LevelFactory maps percentages to BatteryLevelKind bands together with the camera's
 * alert. It also covers the cases that give the not-available reading, alert-code parsing, and the
 * temperature shown in the camera's configured unit.
 */
package app.cameralist.controller

import app.camera.AlertLevel
import app.camera.BatteryInfo
import app.camera.BatteryLevelCodeParser
import app.camera.BatteryLevelKind
import app.model.MeasurementUnit
import dalritor.applink.cameralist.data.ConfigDO
import dalritor.applink.cameralist.data.StatusDO
import dalritor.applink.cameralist.data.TemperatureDO
import org.junit.Assert.assertEquals
import org.junit.Test

class BatteryLevelTest {
    private val levels = LevelFactory()

    @Test
    fun batteryReadingsFallInTheirBandsWithTheCamerasAlert() {
        // Codes parse regardless of case, and null gives NA.
        val alerts = arrayListOf("low", "HIGH", null).mapTo(ArrayList()) { BatteryLevelCodeParser.parse(it) }
        val values = listOf(15, 85, 40)

        // Each index picks a value and its alert: 15 with LOW gives LEVEL_1 with the flag set, 85
        // with HIGH gives LEVEL_5, and 40 with NA gives LEVEL_3.
        assertEquals(BatteryInfo(BatteryLevelKind.LEVEL_1, true, 15, AlertLevel.LOW), levels.createLevelAt(values, 0, false, alerts))
        assertEquals(BatteryInfo(BatteryLevelKind.LEVEL_5, false, 85, AlertLevel.HIGH), levels.createLevelAt(values, 1, false, alerts))
        assertEquals(BatteryInfo(BatteryLevelKind.LEVEL_3, false, 40, AlertLevel.NA), levels.createLevelAt(values, 2, false, alerts))
        // Band edges: 0 is LEVEL_0, 20 is already LEVEL_2, and 79 is still LEVEL_4.
        assertEquals(BatteryLevelKind.LEVEL_0, levels.createLevel(0, false, AlertLevel.NA).level)
        assertEquals(BatteryLevelKind.LEVEL_2, levels.createLevel(20, false, AlertLevel.NA).level)
        assertEquals(BatteryLevelKind.LEVEL_4, levels.createLevel(79, false, AlertLevel.NA).level)
    }

    @Test
    fun missingOrChargingReadingsAreNotAvailable() {
        val na = BatteryInfo(BatteryLevelKind.LEVEL_NA, false, 0, AlertLevel.NA)
        assertEquals(na, levels.createLevelAt(null, 0, false, null))
        // An index past the list's end gives NA, just as a null list does. The third argument set
        // to true gives NA whatever the value and alert.
        assertEquals(na, levels.createLevelAt(listOf(50), 1, false, null))
        assertEquals(na, levels.createLevelAt(listOf(50), 0, true, arrayListOf(AlertLevel.LOW)))
        assertEquals(AlertLevel.NA, BatteryLevelCodeParser.parse("unknown"))
    }

    @Test
    fun aCamerasTemperatureIsShownInItsConfiguredUnit() {
        val shown = BatteryStatusMapper.temperature(StatusDO(temperature = TemperatureDO(20, "C")), ConfigDO(temperatureUnit = "F"))
        // 20 °C on a camera configured for F is 20 × 9/5 + 32 = 68, tagged IMPERIAL.
        assertEquals(68, shown.temperatureValue)
        assertEquals(MeasurementUnit.IMPERIAL, shown.measurementUnit)
    }
}
