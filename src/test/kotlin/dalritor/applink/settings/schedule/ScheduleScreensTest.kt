/*
 * Opens each schedule screen of camera cam-1 from its menu, checks what the screen loaded from the
 * seeded camera, changes it through the screen's views or controller, and reads the saved value
 * back from the backend's store. Stored values pass through numbers() first, so they compare with
 * plain Int lists and maps. The last test runs the form check alone on plain data, without a
 * screen or server.
 */
package dalritor.applink.settings.schedule

import androidx.compose.runtime.mutableStateOf
import app.camera.actions.ActionLambda
import app.camera.settings2.ScheduleValue
import app.color.EndTimeState
import app.color.FixedPixels
import app.color.StartTimeState
import app.color.WrapContent
import app.dradetra.ScheduleFormData
import app.dradetra.ScheduleUiState
import dalritor.applink.R
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.openCameraMenu
import dalritor.applink.start.TestApp
import localbackend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera's two schedule screens, opened from its menu on the seeded camera. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreensTest {

    /**
     * Reads one setting of cam-1 as the store holds it at the time of the call, so each call sees
     * the latest save.
     */
    private fun BackendServer.savedSetting(name: String): Any? =
        (store.camera("cam-1")["settings"] as Map<*, *>)[name]

    /**
     * Turns every number in nested lists and maps into an Int, so 8L or 8.0 compares equal to 8; a
     * fractional 8.5 would become 8.
     */
    private fun numbers(value: Any?): Any? = when (value) {
        is List<*> -> value.map { numbers(it) }
        is Map<*, *> -> value.mapValues { numbers(it.value) }
        is Number -> value.toInt()
        else -> value
    }

    @Test
    fun photoScheduleListsTheCamerasDaysAndSavesTheWholeWeek() {
        val server = TestApp.backend()
        // The server is stopped in finally, so a failed assertion still shuts it down.
        try {
            val screen = HomeScreens.home().openCameraMenu<CameraSettingsScheduleFragment>(R.id.notification_schedule)
            val days = screen.cameraSettingsScheduleController.scheduleAdapter.getDayItems().map { it.model }
            // Sunday is off (24); the weekdays run from 06:00 to 18:00.
            assertEquals(listOf(false, true, true, true, true, true, true), days.map { it.isSelected })
            assertEquals(listOf(6, 18), listOf(days[1].dateStart.minutes, days[1].dateEnd.minutes))
            // The week switch starts unchecked for the seeded schedule.
            assertFalse(screen.binding.camerasettingsScheduleWeekSwitch.isChecked)

            // The whole week from 08:00 to 17:00 (the end list starts at 01:00), saved from the toolbar.
            screen.binding.camerasettingsScheduleWeekSwitch.isChecked = true
            // Index 8 of the start list is 08:00; the end list starts at 01:00, so index 16 below
            // is 17:00.
            screen.binding.camerasettingsScheduleStarttimeSpinner.setSelection(8)
            screen.binding.camerasettingsScheduleEndtimeSpinner.setSelection(16)
            screen.onSave()
            // Seven days are expected, each [8, 17], once the save reaches the store.
            TestApp.until { numbers(server.savedSetting("schedule")) == List(7) { listOf(8, 17) } }
            assertEquals(List(7) { listOf(8, 17) }, numbers(server.savedSetting("schedule")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun customScheduleShowsTheCamerasRangesAndSavesAnAddedOne() {
        val server = TestApp.backend()
        try {
            val screen = HomeScreens.home().openCameraMenu<CameraSettingsCustomScheduleFragment>(R.id.notification_custom_schedule)
            val controller = screen.cameraSettingsCustomScheduleController
            // The state read right after opening holds the seeded ranges: one instant, two
            // detection.
            val loaded = controller.uiStateFlow.value
            assertEquals(listOf(1, 2), listOf(loaded.instantSchedule.size, loaded.detectionSchedule.size))
            // With index 1 being MON, the day index 2 used below is Tuesday, matching weekDay 2 in
            // the expected record.
            assertEquals("MON", loaded.daysOfWeek[1])

            // An instant range on Tuesday from 10:00 to 12:00, as the form adds it (its start
            // goes in as EndTimeState, its end as StartTimeState).
            controller.handleEvent(FixedPixels(2))
            controller.handleEvent(EndTimeState(ScheduleValue(10, 0)))
            controller.handleEvent(StartTimeState(ScheduleValue(12, 0)))
            // The last event adds the range to the form; the idle lets the state settle before the
            // save.
            controller.handleEvent(WrapContent.instance)
            TestApp.idle(1000)
            screen.onSave()
            // Two instant ranges are expected: the seeded one and the added one.
            TestApp.until { (server.savedSetting("instantSchedule") as List<*>).size == 2 }
            val tuesday = mapOf("weekDay" to 2, "startTime" to mapOf("hour" to 10, "minute" to 0), "endTime" to mapOf("hour" to 12, "minute" to 0))
            val saved = numbers(server.savedSetting("instantSchedule")) as List<*>
            assertEquals(2, saved.size)
            // The new range comes after the seeded one in the saved list.
            assertEquals(tuesday, saved[1])
            // The detection ranges come through the save untouched.
            assertEquals(2, (server.savedSetting("detectionSchedule") as List<*>).size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun creationScheduleFormChecksItsTimeRangeAndTheSavedForm() {
        // Both forms share days, type and flag; only the end time differs, 17:00 saved against
        // 08:30 edited.
        val saved = ScheduleFormData(mutableListOf(1, 2), ScheduleValue(8, 0), ScheduleValue(17, 0), Pair("photo", "Photo"), false)
        val edited = ScheduleFormData(mutableListOf(1, 2), ScheduleValue(8, 0), ScheduleValue(8, 30), Pair("photo", "Photo"), false)
        val timeRangeValid = mutableStateOf(false)
        val enabled = mutableStateOf(false)
        // The outputs start as false, false, true, so each result checked below has to be written
        // by the call.
        val unchanged = mutableStateOf(true)
        // 08:00 to 08:30 on the same days is a valid range, but not the saved one.
        ActionLambda(ScheduleUiState(edited), ScheduleUiState(saved), timeRangeValid, enabled, unchanged)()
        assertEquals(listOf(true, true, false), listOf(timeRangeValid.value, enabled.value, unchanged.value))
        // 08:00 to 08:00 is no range, so the form is not enabled.
        edited.endTime = ScheduleValue(8, 0)
        ActionLambda(ScheduleUiState(edited), ScheduleUiState(saved), timeRangeValid, enabled, unchanged)()
        // unchanged stays false, as the 08:00 end still differs from the saved 17:00.
        assertEquals(listOf(false, false, false), listOf(timeRangeValid.value, enabled.value, unchanged.value))
    }
}
