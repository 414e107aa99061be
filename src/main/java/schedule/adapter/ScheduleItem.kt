package schedule.adapter

/**
 * A row of the weekly schedule list: the header, or a day.
 */
sealed class ScheduleItem

/**
 * The header row: its title ([start]) and the explanation under it ([end], empty when there is
 * none).
 */
class ScheduleHeaderItem(val start: String, val end: String = "") : ScheduleItem()
