package dalritor.applink.weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.weather.Forecast
import app.weather.WeatherModel
import app.settings.ui.LocationBottomSheetKt
import app.settings.ui.LocationCardContent
import app.weather3.ChainedType
import app.weather3.WeatherRepository
import coordinates.CoordinatesType
import dalritor.applink.R

/**
 * The weather tab's screen, which WeatherFragment sets as its content: the weather that its
 * observer reads from the repository (the observer asks for the location and loads it on resume),
 * drawn plainly, with a progress bar while a fetch runs.
 */
@Composable
fun WeatherScreen(fragment: WeatherFragment) {
    val weather by fragment.locationSource.weatherDataState.collectAsState()
    val loadingState by fragment.locationSource.loadingState.collectAsState()
    WeatherContent(weather, loadingState == ChainedType.LOADING, extended = false, fragment.weatherRepository)
}

/**
 * The advanced weather screen of AdvancedWeatherFragment: the same weather, with today's hourly
 * forecast and each forecast day's sun, moon and pressure.
 */
@Composable
fun AdvancedWeatherScreen(fragment: AdvancedWeatherFragment) {
    val weather by fragment.locationSource.weatherDataState.collectAsState()
    val loadingState by fragment.locationSource.loadingState.collectAsState()
    WeatherContent(weather, loadingState == ChainedType.LOADING, extended = true, fragment.weatherRepository)
}

/**
 * The weather drawn plainly. Its location card's change button opens the location picker: the
 * user's own location and each camera, as the repository lists them ([LocationBottomSheetKt.pickLocation]
 * fetches the weather at the one picked).
 */
@Composable
private fun WeatherContent(weather: WeatherModel, isLoading: Boolean, extended: Boolean, repository: WeatherRepository) {
    var picking by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        Text(weather.location.location, style = MaterialTheme.typography.titleLarge)
        LocationCardContent(
            isUserLocation = weather.coordinatesType == CoordinatesType.IS_USER_LOCATION,
            locationData = weather.location,
            lastUpdated = weather.lastUpdatedStr,
            onClick = null,
            onChangeLocation = { picking = true },
        )
        if (picking) {
            repository.locationItems.forEach { location ->
                val title = if (location.isUserLocation) stringResource(R.string.current_location) else location.cameraModel?.title.toString()
                Text(title, modifier = Modifier.fillMaxWidth().clickable {
                    LocationBottomSheetKt.pickLocation(repository, location, title)
                    picking = false
                }.padding(vertical = 12.dp))
            }
        }
        val current = weather.currentCondition
        Text("${current.temperature}  ${current.condition}", style = MaterialTheme.typography.headlineMedium)
        Text("${current.max} / ${current.min}")
        LabelRow(stringResource(R.string.wind), weather.wind)
        LabelRow(stringResource(R.string.precipitation), weather.precipitation)
        Text(weather.pressure.value)
        LabelRow(stringResource(R.string.sunrise), weather.sunInfo.sunrise)
        LabelRow(stringResource(R.string.sunset), weather.sunInfo.sunset)
        LabelRow(weather.moonInfo.crescent, "${weather.moonInfo.moonrise} - ${weather.moonInfo.moonset}")
        if (extended) {
            weather.todayHourlyWeather.forEach { ForecastRow(it) }
        }
        Text(weather.forecastDaysTitle, style = MaterialTheme.typography.titleMedium)
        weather.forecastDays.forEachIndexed { index, day ->
            ForecastRow(day)
            if (extended) {
                weather.sunInfoForecastDays.getOrNull(index)?.let {
                    LabelRow(stringResource(R.string.sunrise), it.sunrise)
                    LabelRow(stringResource(R.string.sunset), it.sunset)
                }
                weather.moonInfoForecastDays.getOrNull(index)?.let {
                    LabelRow(stringResource(R.string.moonrise), it.moonrise)
                    LabelRow(stringResource(R.string.moonset), it.moonset)
                }
                weather.pressureInfoForecastDays.getOrNull(index)?.let { Text(it.value) }
            }
        }
    }
}

/** One forecast: its day (or hour), high/low, wind and chance of rain where given. */
@Composable
private fun ForecastRow(forecast: Forecast) {
    val details = listOfNotNull("${forecast.max} / ${forecast.min}", forecast.wind, forecast.pop)
    LabelRow(forecast.time ?: forecast.day, details.joinToString("  "))
}

@Composable
private fun LabelRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value)
    }
}
