package formats

/**
 * A 12-hour or a 24-hour clock. Stored as the constant's name.
 */
enum class TimeFormat(
    /** The hours on the clock, as the camera settings take them: "12" or "24". */
    val value: String
) {
    TWELVE("12"),
    TWENTY_FOUR("24"),
}
