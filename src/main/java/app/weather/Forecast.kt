/*
 * One forecast entry, where time, icon, wind and pop may be null.
 */
package app.weather

data class Forecast(
    val time: String?,
    val day: String,
    val icon: Int?,
    val max: String,
    val min: String,
    val wind: String?,
    val pop: String?
)
