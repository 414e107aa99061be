/*
 * Draws parts of the weather screen with Compose, and offers helpers that cut a text field's
 * content around its selection. WeatherScreen puts the forecast line inside MaterialTheme with
 * AppTypography, and draws nothing until a forecast is loaded. WeatherBanner maps the loading and
 * update flags onto AlertBanner, which shows its text only while its isLoading argument is true.
 * The sun, moon and data cards show labels in secondary_contrast and values in primary or a given
 * tint, and each value fades in through a Crossfade instead of jumping. All text goes through
 * ForecastDateFormatter.text, colors through ColorResources.color and strings through
 * getAppComponent().getString.
 */
@file:JvmName("WeatherScreens")

package app.settings.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.asStateFlow
import app.banner2.UpdateVersionBannerModel
import app.camera.ui.ColorResources
import androidx.compose.ui.res.painterResource
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.media.dispatch.TaggedDelegate
import app.theme.AppTypography
import app.weather.Forecast
import app.weather.MoonInfo
import app.weather.SunInfo
import contact.ContactState
import dalritor.applink.R

/**
 * Returns up to maxChars characters that end at the selection's lower bound, so a selection
 * dragged backwards is still measured from its earlier end. For example, start 5 and maxChars 3
 * give the range 2 until 5, while start 2 and maxChars 10 give -8, which is raised to 0, so only
 * two characters come back.
 */
fun textBeforeSelection(state: TextFieldValue, maxChars: Int): AnnotatedString {
    val start = state.selection.min
    // The xor test below fires only when start and maxChars differ in sign and the result's sign
    // differs from start's; for example, 5 minus Int.MIN_VALUE wraps negative and so falls back to
    // 0.
    val shifted = start - maxChars
    // On integer overflow fall back to the beginning of the text
    val from = if (((start xor shifted) and (maxChars xor start)) < 0) 0 else shifted
    // maxOf stops a short prefix from giving a negative start, and ending at selection.min keeps
    // the selected text itself out of the result.
    return state.annotatedString.subSequence(maxOf(0, from), state.selection.min)
}

/**
 * Mirrors textBeforeSelection from the selection's upper bound. With end 4, maxChars 3 and a
 * 10-character text the result is 4 until 7; with end 8 the sum 11 is cut to the length, giving 8
 * until 10.
 */
fun textAfterSelection(state: TextFieldValue, maxChars: Int): AnnotatedString {
    val end = state.selection.max
    // An addition overflows only when both operands share a sign that the sum lacks, which is what
    // the xor test below checks; end 4 plus Int.MAX_VALUE wraps negative and so falls back to the
    // length.
    val shifted = end + maxChars
    val length = state.annotatedString.text.length
    // On integer overflow fall back to the end of the text
    val to = if (((maxChars xor shifted) and (end xor shifted)) < 0) length else shifted
    return state.annotatedString.subSequence(end, minOf(to, length))
}

/**
 * Taking min and max orders the bounds whichever way the user dragged, and a collapsed cursor
 * gives an empty result.
 */
fun selectedText(state: TextFieldValue): AnnotatedString = state.annotatedString.subSequence(
    state.selection.min, state.selection.max
)

@Composable
fun WeatherScreen(
    weatherData: ContactState,
    onRefresh: () -> Unit,
    onClick: (() -> Unit)?,
    bannerModel: UpdateVersionBannerModel,
    dispatch: TaggedDelegate?,
    trialHelper: FreeInsidersClubTrialHelper?,
    onDismiss: (() -> Unit)?,
) {
    val trialFlow = trialHelper?.let { it.trialState.asStateFlow() }
    val trialState = trialFlow?.collectAsState()
    MaterialTheme(typography = AppTypography) {
        // weatherData.forecast is nullable, so this call resolves to the Forecast? overload, which
        // draws nothing while no weather model is loaded.
        ForecastContent(forecast = weatherData.forecast)
    }
}

/**
 * Animates alertMessage in or out as isLoading flips, and shows an empty line when the message is
 * null; WeatherBanner passes true here for the update notice as well, so the flag acts as a plain
 * show switch.
 */
@Composable
private fun AlertBanner(
    isAlertAvailable: Boolean,
    isLoading: Boolean,
    alertMessage: String?,
    bannerModel: UpdateVersionBannerModel,
    dispatch: TaggedDelegate?,
) {
    AnimatedVisibility(visible = isLoading) {
        ForecastDateFormatter.text(
            text = alertMessage.orEmpty(),
            color = ColorResources.color(R.color.primary)
        )
    }
}

/**
 * Picks one of three banner states. Loading comes first and shows the loading string. Once loading
 * ends, an available update shows the update string. Otherwise the banner animates out.
 */
@Composable
private fun WeatherBanner(
    isLoading: Boolean,
    bannerModel: UpdateVersionBannerModel,
    dispatch: TaggedDelegate?,
) {
    if (!isLoading) {
        if (bannerModel.isUpdateAvailable) {
            AlertBanner(
                isAlertAvailable = false,
                isLoading = true,
                alertMessage = getAppComponent().getString(R.string.update_version_available),
                bannerModel = bannerModel,
                dispatch = dispatch
            )
        } else {
            AlertBanner(
                isAlertAvailable = false,
                isLoading = false,
                alertMessage = null,
                bannerModel = bannerModel,
                dispatch = null
            )
        }
    } else {
        // The outer if checks loading first, so an update notice never replaces the loading
        // message while data is still loading.
        AlertBanner(
            isAlertAvailable = true,
            isLoading = true,
            alertMessage = getAppComponent().getString(R.string.loading),
            bannerModel = bannerModel,
            dispatch = null
        )
    }
}

/**
 * Crossfade compares the new forecast with the old one by equality, so the line fades only when a
 * different forecast arrives and not on every recomposition.
 */
@Composable
fun ForecastContent(
    forecast: Forecast
) {
    Crossfade(targetState = forecast, animationSpec = tween()) { target ->
        ForecastDateFormatter.text(
            text = target.description,
            color = ColorResources.color(R.color.secondary_contrast)
        )
    }
}

/**
 * Shows the sun-path icon above two side-by-side columns. In each column a one-line label,
 * ellipsized when too long, sits over its time.
 */
@Composable
fun SunInfoCard(
    sunInfo: SunInfo,
    modifier: Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.ic_sun_path),
            contentDescription = null,
            modifier = Modifier.height(32.dp).width(87.dp),
            colorFilter = ColorFilter.tint(ColorResources.color(R.color.primary)),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ForecastDateFormatter.text(
                    color = ColorResources.color(R.color.secondary_contrast),
                    text = getAppComponent().getString(R.string.sunrise),
                    maxLines = 1,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis
                )
                // The Crossfade is keyed on the whole SunInfo, so a change to the sunset time
                // alone also fades this sunrise value.
                Crossfade(targetState = sunInfo, animationSpec = tween()) { info ->
                    ForecastDateFormatter.text(
                        text = info.sunrise,
                        color = ColorResources.color(R.color.primary)
                    )
                }
            }
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ForecastDateFormatter.text(
                    color = ColorResources.color(R.color.secondary_contrast),
                    text = getAppComponent().getString(R.string.sunset),
                    maxLines = 1,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis
                )
                Crossfade(targetState = sunInfo, animationSpec = tween()) { info ->
                    ForecastDateFormatter.text(
                        text = info.sunset,
                        color = ColorResources.color(R.color.primary)
                    )
                }
            }
        }
    }
}

/**
 * Uses the same layout as SunInfoCard, with the crescent text in place of the icon and the
 * moonrise and moonset columns below it.
 */
@Composable
fun MoonInfoCard(
    moonInfo: MoonInfo,
    modifier: Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Like the two values below, this is keyed on the whole MoonInfo, so any change to the
        // moon data fades all three texts together.
        Crossfade(targetState = moonInfo, animationSpec = tween()) { info ->
            ForecastDateFormatter.text(
                text = info.crescent,
                color = ColorResources.color(R.color.primary)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ForecastDateFormatter.text(
                    color = ColorResources.color(R.color.secondary_contrast),
                    text = getAppComponent().getString(R.string.moonrise),
                    maxLines = 1,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis
                )
                Crossfade(targetState = moonInfo, animationSpec = tween()) { info ->
                    ForecastDateFormatter.text(
                        text = info.moonrise,
                        color = ColorResources.color(R.color.primary)
                    )
                }
            }
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ForecastDateFormatter.text(
                    color = ColorResources.color(R.color.secondary_contrast),
                    text = getAppComponent().getString(R.string.moonset),
                    maxLines = 1,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis
                )
                Crossfade(targetState = moonInfo, animationSpec = tween()) { info ->
                    ForecastDateFormatter.text(
                        text = info.moonset,
                        color = ColorResources.color(R.color.primary)
                    )
                }
            }
        }
    }
}

/**
 * Stacks a 22dp icon, a label read from stringRes, and the value. The icon is always tinted
 * primary; tint colors only the value, and a null tint falls back to secondary_contrast.
 */
@Composable
fun DataRow(
    @DrawableRes iconRes: Int,
    @StringRes stringRes: Int,
    data: String,
    @ColorRes tint: Int?,
    modifier: Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.height(22.dp).width(22.dp),
            colorFilter = ColorFilter.tint(ColorResources.color(R.color.primary)),
        )
        ForecastDateFormatter.text(
            text = getAppComponent().getString(stringRes),
            color = ColorResources.color(R.color.secondary_contrast),
            modifier = Modifier.padding(top = 8.dp)
        )
        // Fades only when data changes to a different string; a recomposition with the same string
        // draws without animation.
        Crossfade(targetState = data, animationSpec = tween()) { value ->
            ForecastDateFormatter.text(
                text = value,
                color = ColorResources.color(tint ?: R.color.secondary_contrast)
            )
        }
    }
}

/** [WeatherBanner] under the name that the update banner's Java content (app.actions.ContentLambda) calls. */
@Composable
fun updateBanner(isLoading: Boolean, bannerModel: UpdateVersionBannerModel, dispatch: TaggedDelegate?) =
    WeatherBanner(isLoading, bannerModel, dispatch)

/**
 * The forecast that [WeatherScreen] shows: the next day's (tomorrow's) forecast of the weather
 * model that the state holds as its data; none while no weather model is loaded.
 */
private val ContactState.forecast: Forecast?
    get() = (data as? app.weather.WeatherModel)?.forecastTomorrow

/** One line for the day: its name, the high and low, then wind and chance of rain where given. */
private val Forecast.description: String
    get() = listOfNotNull(day, "$max / $min", wind, pop).joinToString("  ")

/** [ForecastContent] for a forecast that may not be loaded yet: nothing is drawn until it is. */
@Composable
@JvmName("ForecastContentIfLoaded")
fun ForecastContent(forecast: Forecast?) {
    // Apart from the null check, this matches the non-null overload. Both overloads take a
    // Forecast on the JVM, so the JvmName is what keeps their signatures from clashing.
    forecast?.let { ForecastContent(forecast = it) }
}
