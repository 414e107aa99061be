package app.calendar

/**
 * index is a zero-based Calendar.MONTH value. Equality compares both name and index.
 */
data class MonthData(val name: String, val index: Int)

/** The name the month picker's composables use for [MonthData]. */
typealias CalendarMonth = MonthData

/** The month picker reads the month's index under this name. */
val MonthData.number: Int get() = index
