package formats

/**
 * A 12-hour or a 24-hour clock. Stored as the constant's name.
 */
enum class TimeFormat {
    TWELVE,
    TWENTY_FOUR,
}
