package app.calendar

/**
 * index is a zero-based Calendar.MONTH value. Equality compares both name and index.
 */
data class MonthData(val name: String, val index: Int)
