package app.weather

import app.cache.local.LocalCacheMetaData
import app.model.CameraId
import coordinates.CoordinatesType

/**
 * Complete screen state. Three fixed forecast slots sit beside list-based day forecasts, and only
 * cameraId may be null.
 */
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
    val todayHourlyWeather: List<HourlyForecast>,
    val forecastDaysTitle: String,
    val forecastDays: List<ForecastDay>,
    val sunInfoForecastDays: List<ForecastDay>,
    val moonInfoForecastDays: List<ForecastDay>,
    val pressureInfoForecastDays: List<ForecastDay>,
    val coordinatesType: CoordinatesType,
    val cameraId: CameraId?,
    val localCacheMetaData: LocalCacheMetaData,
)
