package app.weather

import androidx.annotation.DrawableRes
import dalritor.applink.R

/**
 * Picks the drawable for a weather service icon name (such as "pcloudy.png" or "tstormsn.png") by
 * the kind of weather it names; an unknown or missing name gets the unknown-weather icon.
 */
object WeatherIcon {

    // Checked in order: the first keyword found in the name wins, so a storm with rain is a storm.
    private val byKeyword = listOf(
        "tstorm" to R.drawable.ic_weather_storm,
        "snow" to R.drawable.ic_weather_snow,
        "flurries" to R.drawable.ic_weather_snow,
        "sleet" to R.drawable.ic_weather_snow,
        "freezingrain" to R.drawable.ic_weather_snow,
        "wintrymix" to R.drawable.ic_weather_snow,
        "rain" to R.drawable.ic_weather_rain,
        "drizzle" to R.drawable.ic_weather_rain,
        "showers" to R.drawable.ic_weather_rain,
        "fog" to R.drawable.ic_weather_fog,
        "hazy" to R.drawable.ic_weather_fog,
        "smoke" to R.drawable.ic_weather_fog,
        "dust" to R.drawable.ic_weather_fog,
        "wind" to R.drawable.ic_weather_wind,
        "pcloudy" to R.drawable.ic_weather_partly_cloudy,
        "mcloudy" to R.drawable.ic_weather_partly_cloudy,
        "cloudy" to R.drawable.ic_weather_cloudy,
        "sunny" to R.drawable.ic_weather_clear,
        "clear" to R.drawable.ic_weather_clear,
        "fair" to R.drawable.ic_weather_clear,
    )

    @DrawableRes
    fun drawableOf(icon: String?): Int {
        val name = icon?.lowercase() ?: return R.drawable.ic_weather_unknown
        return byKeyword.firstOrNull { name.contains(it.first) }?.second ?: R.drawable.ic_weather_unknown
    }
}
