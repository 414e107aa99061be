/*
 * Holds a time provider and three lists that start empty: upcoming times as Longs, and active and
 * recent DateIntervals.
 */
package app.home.wiring

import android.content.Context
import clock.TimeProvider
import dagger.Lazy
import schedule.adapter.ScheduleAdapter

class ScheduleController(
    scheduleAdapter: Lazy<ScheduleAdapter>,
    val timeService: TimeProvider,
    context: Context,
) {

    val upcomingTimes = mutableListOf<Long>()
    val activeEvents = mutableListOf<DateInterval>()
    val recentEvents = mutableListOf<DateInterval>()
}
