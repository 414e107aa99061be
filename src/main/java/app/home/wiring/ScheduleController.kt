package app.home.wiring

import android.content.Context
import clock.TimeProvider
import schedule.ControllerProvider

/**
 * All three lists start empty and are exposed for callers to change.
 */
class ScheduleController(
    scheduleAdapter: ControllerProvider,
    val timeService: TimeProvider,
    context: Context,
) {

    val upcomingTimes = mutableListOf<Long>()
    val activeEvents = mutableListOf<DateInterval>()
    val recentEvents = mutableListOf<DateInterval>()
}
