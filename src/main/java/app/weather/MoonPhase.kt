package app.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dalritor.applink.R

/**
 * The eight moon phases by the fraction of the lunar cycle the weather service gives (0 and 1 new,
 * 0.5 full). A phase covers the fractions up to its maxPhase, after the phase before it.
 */
enum class MoonPhase(val maxPhase: Double, @StringRes val nameRes: Int, @DrawableRes val imageRes: Int) {
    NEW(0.0625, R.string.weather_moon_new, R.drawable.app_weather_img_moon_phase_01_128_w),
    WAXING_CRESCENT(0.1875, R.string.weather_moon_waxing_crescent, R.drawable.app_weather_img_moon_phase_02_128_w),
    FIRST_QUARTER(0.3125, R.string.weather_moon_first_quarter, R.drawable.app_weather_img_moon_phase_03_128_w),
    WAXING_GIBBOUS(0.4375, R.string.weather_moon_waxing_gibbous, R.drawable.app_weather_img_moon_phase_04_128_w),
    FULL(0.5625, R.string.weather_moon_full, R.drawable.app_weather_img_moon_phase_05_128_w),
    WANING_GIBBOUS(0.6875, R.string.weather_moon_waning_gibbous, R.drawable.app_weather_img_moon_phase_06_128_w),
    LAST_QUARTER(0.8125, R.string.weather_moon_last_quarter, R.drawable.app_weather_img_moon_phase_07_128_w),
    WANING_CRESCENT(0.9375, R.string.weather_moon_waning_crescent, R.drawable.app_weather_img_moon_phase_08_128_w),
    NEW_AGAIN(1.0, R.string.weather_moon_new, R.drawable.app_weather_img_moon_phase_01_128_w);

    companion object {
        val phases: List<MoonPhase> = entries.toList()
    }
}
