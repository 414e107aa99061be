package app.weather

/**
 * Moon phase, overhead and underfoot values are display strings with an icon.
 */
data class MoonInfo(
    val crescent: String,
    val icon: Int,
    val overhead: String,
    val underfoot: String
)
