/*
 * Checks the schedule slot helpers: overlap between two slots, overlap against a list for one day,
 * removal of overlapping slots, and sorting.
 */
package app.settings.ui

import app.camera.settings2.ScheduleSlotModel
import app.camera.settings2.ScheduleValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduleSlotsTest {

    /**
     * Builds a slot from a day number, passed on as a Double, and start and end times given as
     * hour-to-minute pairs.
     */
    private fun slot(day: Int, from: Pair<Int, Int>, to: Pair<Int, Int>) =
        ScheduleSlotModel(day.toDouble(), ScheduleValue(from.first, from.second), ScheduleValue(to.first, to.second))

    @Test
    fun slotsOverlapWhenTheyShareTimeButNotWhenTheyOnlyTouch() {
        val nineToTen = slot(1, 9 to 0, 10 to 0)
        assertTrue(slot(1, 9 to 30, 11 to 0).overlaps(nineToTen))
        assertTrue(slot(1, 8 to 0, 12 to 0).overlaps(nineToTen))
        assertTrue(slot(1, 9 to 0, 10 to 0).overlaps(nineToTen))
        // A slot starting at 10:00 does not overlap one ending at 10:00.
        assertFalse(slot(1, 10 to 0, 11 to 0).overlaps(nineToTen))
        // Only slots of the same day count.
        assertFalse(slot(1, 9 to 30, 11 to 0).overlapsAny(mutableListOf(slot(2, 9 to 0, 10 to 0)), 1.0))
    }

    @Test
    fun aNewSlotReplacesTheSlotsOfItsDayThatItOverlapsAndSlotsSortByDayThenTime() {
        val slots = mutableListOf(slot(1, 9 to 0, 10 to 0), slot(1, 14 to 0, 15 to 0), slot(2, 9 to 0, 10 to 0))
        // Day 1's 9:00–10:00 slot goes, while its 14:00 slot and the day 2 slot stay. The new slot
        // itself is not put in the list.
        slots.removeOverlapping(slot(1, 9 to 30, 12 to 0))
        assertEquals(listOf(slot(1, 14 to 0, 15 to 0), slot(2, 9 to 0, 10 to 0)), slots)

        val sorted = listOf(slot(2, 8 to 0, 9 to 0), slot(1, 9 to 0, 11 to 0), slot(1, 9 to 0, 10 to 0)).sortSlots()
        // Slots with the same day and start are ordered by end time.
        assertEquals(listOf(slot(1, 9 to 0, 10 to 0), slot(1, 9 to 0, 11 to 0), slot(2, 8 to 0, 9 to 0)), sorted)
    }
}
