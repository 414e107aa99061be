package app.weather

import dalritor.applink.R
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import app.settings.ui.CursorColumnUtils as StringFormatter
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Builds placeholder weather values and localized labels.
 */
object WeatherUtils {

    /**
     * Uses the day in the time's own zone, so Sunday 23:00 in one zone can read as Monday in
     * another.
     */
    fun dayOfWeekName(time: ZonedDateTime, provider: StringProvider): String = when (time.dayOfWeek) {
        DayOfWeek.MONDAY -> provider.getString(R.string.weather_monday)
        DayOfWeek.TUESDAY -> provider.getString(R.string.weather_tuesday)
        DayOfWeek.WEDNESDAY -> provider.getString(R.string.weather_wednesday)
        DayOfWeek.THURSDAY -> provider.getString(R.string.weather_thursday)
        DayOfWeek.FRIDAY -> provider.getString(R.string.weather_friday)
        DayOfWeek.SATURDAY -> provider.getString(R.string.weather_saturday)
        DayOfWeek.SUNDAY -> provider.getString(R.string.weather_sunday)
        else -> provider.getString(R.string.weather_sunday)
    }

    /**
     * Placeholder forecast with no icon, a "-" for wind and precipitation, and limit labels
     * formatted from null values.
     */
    fun emptyCondition(provider: StringProvider, date: String, isMetric: Boolean): Forecast = Forecast(
        time = "",
        day = date,
        icon = null,
        max = StringFormatter.formatLimitLabel(provider, isMetric, null, null),
        min = StringFormatter.formatLimitLabel(provider, isMetric, null, null),
        wind = "-",
        pop = "-",
    )

    /**
     * The time is a formatted hour taken from the clock at call time. For example, hours = 3 at
     * 14:00 gives the label for 17:00. The wind field shows the unit between dashes: mm when
     * metric, inch otherwise.
     */
    fun forecastInHours(hh: DateStringHelper, hours: Long, provider: StringProvider, date: String, isMetric: Boolean): Forecast = Forecast(
        time = hh.formatHour(ZonedDateTime.now().plusHours(hours)),
        day = date,
        icon = null,
        max = StringFormatter.formatLimitLabel(provider, isMetric, null, null),
        min = StringFormatter.formatLimitLabel(provider, isMetric, null, null),
        wind = "- " + provider.getString(if (isMetric) R.string.weather_mm else R.string.weather_inch) + " -",
        pop = "-",
    )

    /**
     * Puts the resource text, then a space, then the limit label formatted from null values.
     */
    fun formatValueWithUnit(provider: StringProvider, resource: Int, isMetric: Boolean): String =
        provider.getString(resource) + " " + StringFormatter.formatLimitLabel(provider, isMetric, null, null)

    @JvmField
    val emptySunInfo = SunInfo("-", "-")

    @JvmField
    val emptyMoonInfo = MoonInfo("-", R.drawable.app_weather_img_moon_phase_09_128_w, "-", "-")
}
