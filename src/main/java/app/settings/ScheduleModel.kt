package app.settings

import app.schedule.ScheduleDefaults
import app.schedule.ScheduleTimeModel
import clock.TimeProvider
import java.time.ZonedDateTime
import schedule.adapter.ScheduleAdapter

class ScheduleModel(
    private val scheduleAdapter: dagger.Lazy<ScheduleAdapter>,
    private val timeService: TimeProvider
) {
    val items = mutableListOf<ScheduleTimeModel>()
    val altItems = mutableListOf<ScheduleTimeModel>()
    var pending = mutableListOf<List<Int>>()

    /** The ranges last loaded or saved: the Save button compares the picked ranges with them. */
    var savedRanges: MutableList<List<Int>>
        get() = pending
        set(value) { pending = value }

    /** The ranges as the days show them now. */
    fun current(): MutableList<List<Int>> = buildRanges()

    /** The ranges last loaded or saved. */
    val original: MutableList<List<Int>> get() = savedRanges

    /** The [start, end] pair of each day, by day name, Sunday first, as [pending] holds them. */
    fun getAll(): Map<String, List<Int>> =
        listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday").zip(pending).toMap()

    fun timeAt(hour: Int, minute: Int): ZonedDateTime {
        // Only hour and minute are replaced; seconds and nanoseconds stay those of the current
        // time.
        return timeService.now2()
            .withHour(hour)
            .withMinute(minute)
    }

    fun labelAt(index: Int, isAlt: Boolean): String {
        // Index 24 yields an empty label without reading a list. Any other index must lie inside
        // the chosen list, or the read throws.
        return when (index) {
            24 -> ""
            else -> (if (isAlt) altItems else items)[index!!].formattedTime
        }
    }

    fun buildRanges(): MutableList<List<Int>> {
        val container = mutableListOf<List<Int>>()
        
        // Adds one [start, end] pair in minutes per day item, in adapter order. Unselected days
        // get the default time as both start and end.
        scheduleAdapter.get().getDayItems().forEach { scheduleDayItem ->
            val scheduleTimes = if (!scheduleDayItem.model.isSelected) {
                listOf(ScheduleDefaults.getDefaultTime().minutes, ScheduleDefaults.getDefaultTime().minutes)
            } else {
                listOf(
                    scheduleDayItem.model.dateStart.minutes,
                    scheduleDayItem.model.dateEnd.minutes
                )
            }

            container.add(scheduleTimes)
        }

        return container
    }
}
