/*
 * Builds the Compose views of a weather screen: a themed screen wrapper, a clickable forecast card
 * whose size change is animated, an hourly temperature row, and small text and icon helpers.
 * WeatherScreen only applies typography and forwards its arguments to WeatherScreenContent. The
 * card picks one forecast day by index and hands it, with the model, to
 * ExpandableWeatherCardContent. No state is shared between these functions.
 */
package app.card

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.contact.ContactState
import app.dialog.actions.ActionNavigator
import app.settings.ui.TemperatureUtils
import app.settings.ui.TextBlockComposables
import app.theme.ComponentStyles
import app.weather.Forecast
import app.weather.WeatherModel
import app.weather3.WeatherRepository

@Composable
fun WeatherScreen(weatherRepository: WeatherRepository?, isLoading: Boolean, weatherData: ContactState, onRefresh: () -> Unit, onBack: (() -> Unit)?, enabled: Boolean, navigator: ActionNavigator?, itemList: List<*>, markerList: List<*>, currentTemperatureMetric: String, currentHourTime: String) {
    // Text inside WeatherScreenContent inherits this typography; arguments are forwarded in a
    // different order from this function's parameters, so keep positions aligned when changing
    // either signature.
    MaterialTheme(typography = ComponentStyles.getComponentStyles()) {
        WeatherScreenContent(weatherRepository, weatherData, onRefresh, enabled, onBack, isLoading, navigator, currentTemperatureMetric, currentHourTime, itemList, markerList)
    }
}

@Composable
fun ExpandableWeatherCard(weatherModel: WeatherModel, isSelected: Int, isExpanded: Boolean, onExpandableCardClicked: () -> Unit) {
    // isSelected is used as a list index, so an out-of-range value throws, and an element that is
    // not a Forecast fails the cast.
    val forecast = weatherModel.forecastDays[isSelected] as Forecast
    // animateContentSize makes any change in content height, such as toggling isExpanded, resize
    // the card over 300 ms.
    Card(onClick = onExpandableCardClicked, modifier = Modifier.fillMaxWidth(1.0f).animateContentSize(tween(durationMillis = 300, easing = E.A_2.b)), colors = CardDefaults.cardColors(containerColor = P0.r_2.g), elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)) {
        ExpandableWeatherCardContent(isSelected, isExpanded, forecast, weatherModel)
    }
}

@Composable
fun HourlyForecastRow(backdrops: G.X0_2, weatherDataList: List<Forecast>, currentTemperatureMetric: String, currentHourTime: String) {
    Row(modifier = G.A_2.l(Modifier, backdrops)) {
        // index ends as the last position whose time equals currentHourTime, or 0 when none
        // matches.
        var index = 0
        weatherDataList.forEachIndexed { index2, next ->
            if (currentHourTime == next.time) {
                index = index2
            }
        }
        // The result is not used; the row always starts after the first forecast.
        weatherDataList.drop(index)
        // An empty list draws nothing; a single forecast is shown as is.
        val forecastList = if (weatherDataList.size > 1) {
            weatherDataList.subList(1, weatherDataList.size)
        } else {
            weatherDataList
        }
        // With four items, i = 0, 1 and 3 pass themselves, while i = 2 passes item 3.
        forecastList.forEachIndexed { i, next2 ->
            // From the third item on, every item except the last is paired with its successor.
            TemperatureUtils.drawTemperatureRow(next2, if (i != forecastList.size - 1 && i > 1) forecastList[i + 1] else next2, i == 0, i == forecastList.size - 1, currentTemperatureMetric)
        }
    }
}

@Composable
fun TemperatureText(text: String, modifier: TextUnit) {
    TextBlockComposables.DrawTextBlock(text = text, fontSize = modifier)
}

@Composable
fun WeatherIcon(iconRes: Int?, modifier: Modifier) {
    // The Spacer takes the same modifier, so a missing icon keeps its layout space.
    if (iconRes == null) {
        Spacer(modifier)
        return
    }
    // The icon is always tinted white and, without a content description, is not announced by
    // accessibility services.
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = modifier, colorFilter = ColorFilter.tint(colorResource(R.color.white)))
}
