package formats

/**
 * The order of a date's parts: month-day-year or day-month-year. Stored in lower case ("mdy").
 */
enum class DateFormat2 {
    MDY,
    DMY;

    /** The stored form, such as "mdy". */
    val value: String get() = name.lowercase()
}
