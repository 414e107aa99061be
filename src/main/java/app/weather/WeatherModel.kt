/*
 * Holds one immutable weather snapshot ready for display, mostly as preformatted strings. It
 * combines three separate Forecast fields with variable-length lists of hourly and per-day
 * forecast, sun, moon and pressure data, plus the coordinate type, an optional camera id and the
 * cache metadata.
 */
package app.weather

import app.cache.local.LocalCacheMetaData
import app.model.CameraId
import coordinates.CoordinatesType

data class WeatherModel(
    val location: LocationData,
    val lastUpdatedStr: String,
    val currentCondition: CurrentCondition,
    val forecastTomorrow: Forecast,
    val forecastDayAfterTomorrow: Forecast,
    val forecastInTwoDays: Forecast,
    val sunInfo: SunInfo,
    val moonInfo: MoonInfo,
    val wind: String,
    val pressure: BarometricInfo,
    val precipitation: String,
    val todayHourlyWeather: List<Forecast>,
    val forecastDaysTitle: String,
    val forecastDays: List<Forecast>,
    val sunInfoForecastDays: List<SunInfo>,
    val moonInfoForecastDays: List<MoonInfo>,
    val pressureInfoForecastDays: List<BarometricInfo>,
    val coordinatesType: CoordinatesType,
    val cameraId: CameraId?,
    val localCacheMetaData: LocalCacheMetaData,
)
