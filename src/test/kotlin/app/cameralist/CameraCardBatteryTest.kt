/*
 * Checks which battery reading CameraStatusViewHelper shows for the tray in use, including its
 * fallbacks, and which readings raise a warning.
 */
package app.cameralist

import app.camera.AlertLevel
import app.camera.BatteriesModel
import app.camera.BatteryInfo
import app.camera.BatteryLevelKind
import app.cameralist.controller.BatteryTray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CameraCardBatteryTest {
    /**
     * Three readings with the alert levels NA, LOW and MEDIUM, shared by both tests.
     */
    private val internal = BatteryInfo(BatteryLevelKind.LEVEL_4, true, 70, AlertLevel.NA)
    private val tray1 = BatteryInfo(BatteryLevelKind.LEVEL_1, true, 12, AlertLevel.LOW)
    private val solar = BatteryInfo(BatteryLevelKind.LEVEL_5, true, 95, AlertLevel.MEDIUM)

    @Test
    fun theCardShowsTheBatteryInUseAndFallsBackWhenItHasNoReading() {
        val batteries = BatteriesModel(internal, solar, null, tray1, null)
        // A tray that has its own reading is shown as it is.
        assertEquals(solar, CameraStatusViewHelper.readingInUse(batteries, BatteryTray.SOLAR))
        assertEquals(tray1, CameraStatusViewHelper.readingInUse(batteries, BatteryTray.TRAY1))
        // The 12 V tray has no reading: the internal battery stands in, then tray 1.
        assertEquals(internal, CameraStatusViewHelper.readingInUse(batteries, BatteryTray.TWELVEVOLT))
        assertEquals(tray1, CameraStatusViewHelper.readingInUse(batteries.copy(battery = null), BatteryTray.TWELVEVOLT))
        // With no batteries model there is nothing to show.
        assertNull(CameraStatusViewHelper.readingInUse(null, BatteryTray.INTERNAL))
    }

    @Test
    fun onlyLowAndMediumReadingsWarn() {
        assertTrue(CameraStatusViewHelper.warns(tray1))
        // MEDIUM warns just as LOW does, while NA and a missing reading do not.
        assertTrue(CameraStatusViewHelper.warns(solar))
        assertFalse(CameraStatusViewHelper.warns(internal))
        assertFalse(CameraStatusViewHelper.warns(null))
    }
}
