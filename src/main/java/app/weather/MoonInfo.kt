package app.weather

/**
 * Moon phase, overhead, underfoot, rise and set values are display strings with an icon.
 */
data class MoonInfo(
    val crescent: String,
    val icon: Int,
    val overhead: String,
    val underfoot: String,
    val moonrise: String = "-",
    val moonset: String = "-",
)
