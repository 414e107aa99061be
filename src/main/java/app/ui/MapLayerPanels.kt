/*
 * Builds the weather-layer bottom-sheet content and the icon-and-label button it uses for each
 * choice. The sheet reads the view model's UI state and shows up to three groups: base map layers,
 * property lines when land data is available, and wind or precipitation when the weather layer is
 * ready. Buttons change nothing themselves; each press is passed up through onLayerChanged,
 * onWeatherTypeChanged or onLandPropertyPressed, and the highlighted button follows whatever the
 * state holds on the next recomposition. The body scrolls vertically and jumps back to the top
 * whenever the sheet moves between hidden and shown.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.evleren.ForecastLayer
import app.evleren.HybridLayer
import app.evleren.MapLayer
import evleren.MapWeatherType
import app.evleren.SatelliteLayer
import app.components.FlatButton
import app.locale.StringProvider
import app.map.ui.EvleRenViewModel
import app.settings.ui.capitalizeWords
import app.settings.ui.scrollbarModifier
import app.theme.ColorPalette
import app.theme.TextStyles

// ─── Weather Layer Sheet ─────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeatherLayerSheet(
    evleRenViewModel: EvleRenViewModel,
    stringProvider: StringProvider,
    bottomSheetState: SheetState,
    onLayerChanged: (MapLayer) -> Unit,
    onWeatherTypeChanged: (MapWeatherType) -> Unit,
    onLandPropertyPressed: () -> Unit
) {
    // Every new state value recomposes the sheet, so which sections appear and which button is
    // highlighted always follow the latest state.
    val uiState by evleRenViewModel.state.collectAsState()
    // Two separate remembered scroll states: the horizontal one belongs to the map-type row only,
    // the vertical one to the whole body below the title.
    val horizontalScrollState = rememberScrollState()
    val verticalScrollState = rememberScrollState()
    val context = LocalContext.current
    // True for any sheet value other than Hidden, so a partly expanded sheet also counts as
    // expanded here.
    val isBottomSheetExpanded = bottomSheetState.currentValue != SheetValue.Hidden

    // Keyed on visibility, so the effect reruns on each hidden/shown flip and reopening the sheet
    // starts with the body scrolled to the top instead of where it was left.
    LaunchedEffect(isBottomSheetExpanded) {
        verticalScrollState.scrollTo(0)
    }

    Column(
        modifier = Modifier
            .background(color = ColorPalette.accentColor, shape = CircleShape)
            .height(450.dp)
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Spacer(
            modifier = Modifier
                .width(30.dp)
                .height(5.dp)
                .background(color = ColorPalette.handleColor, shape = RoundedCornerShape(20.dp))
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(30.dp))

        // The title overrides the column's centred alignment with Alignment.Start plus a 20dp
        // inset so it lines up with the scrolling body's left edge.
        Text(
            text = (stringProvider.getString(R.string.weather).capitalizeWords()),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(start = 20.dp),
            color = Color.White, fontSize = 20.sp,
            fontWeight = FontWeight.Bold, fontFamily = TextStyles.fontFamily,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(10.dp))

        // The scrollbar modifier is given the same state that verticalScroll uses, and the
        // horizontal padding comes after the scroll so the content, not the scroll area, is inset.
        Column(
            modifier = scrollbarModifier(verticalScrollState, true, color = ColorPalette.handleColor)
                .verticalScroll(verticalScrollState)
                .padding(horizontal = 20.dp)
        ) {
            Text(
                text = stringProvider.getString(R.string.map_type).capitalizeWords(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TextStyles.fontFamily,
                    textAlign = TextAlign.Start
                )
            )
            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.horizontalScroll(horizontalScrollState),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forecast is the only layer button shown unconditionally; it is highlighted only
                // while the current layer is a ForecastLayer.
                val isWeatherSelected = uiState.mapLayer is ForecastLayer

                ActionButton(
                    title = stringProvider.getString(R.string.forecast).capitalizeWords(),
                    icon = R.drawable.wind_layer,
                    selected = isWeatherSelected,
                    onPress = { onLayerChanged(ForecastLayer) }
                )

                // Each optional button carries its own leading 10dp spacer inside a Row, so a gap
                // appears only when that button is actually shown.
                if (uiState.enableSatelliteLayer) {
                    Row {
                        Spacer(modifier = Modifier.width(10.dp))
                        // The satellite layer is built only at press time, from the current
                        // context and state, rather than once when the sheet is composed.
                        ActionButton(
                            title = stringProvider.getString(R.string.satellite).capitalizeWords(),
                            icon = R.drawable.satellite_layer,
                            selected = uiState.mapLayer is SatelliteLayer,
                            onPress = { onLayerChanged(SatelliteLayer.create(context, uiState)) }
                        )
                    }
                }

                if (uiState.enableHybridLayer) {
                    Row {
                        Spacer(modifier = Modifier.width(10.dp))
                        ActionButton(
                            title = stringProvider.getString(R.string.hybrid).capitalizeWords(),
                            icon = R.drawable.hybrid_layer,
                            selected = uiState.mapLayer is HybridLayer,
                            onPress = { onLayerChanged(HybridLayer.create(context, uiState)) }
                        )
                    }
                }
            }

            // The whole property-lines section, heading included, is left out when no land
            // property data is available.
            if (uiState.isLandPropertyAvailable) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringProvider.getString(R.string.land_properties).capitalizeWords(),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TextStyles.fontFamily,
                        textAlign = TextAlign.Start
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Highlighted while the property lines are visible; maxLines 2 lets this
                    // longer label wrap onto a second line where the other buttons are limited to
                    // one.
                    ActionButton(
                        title = stringProvider.getString(R.string.property_lines).capitalizeWords(),
                        icon = R.drawable.property_lines,
                        selected = uiState.isLandPropertyVisible,
                        maxLines = 2,
                        onPress = onLandPropertyPressed
                    )
                }
            }

            // The section needs both a ready weather layer and at least one enabled type; with
            // neither type enabled, an empty heading would otherwise be drawn.
            if (uiState.isWeatherLayerReady &&
                (uiState.enableWindWeatherMap || uiState.enableRainWeatherMap)
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringProvider.getString(R.string.layers).capitalizeWords(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = TextStyles.fontFamily,
                            textAlign = TextAlign.Start
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (uiState.enableWindWeatherMap) {
                            ActionButton(
                                title = stringProvider.getString(R.string.wind).capitalizeWords(),
                                icon = R.drawable.wind,
                                selected = uiState.mapWeatherType == MapWeatherType.Wind,
                                onPress = { onWeatherTypeChanged(MapWeatherType.Wind) }
                            )
                            // The gap between the two buttons is added only when both are present:
                            // wind only gives one button with no trailing space, rain only starts
                            // with no leading space.
                            if (uiState.enableRainWeatherMap) {
                                Spacer(modifier = Modifier.width(10.dp))
                            }
                        }

                        if (uiState.enableRainWeatherMap) {
                            ActionButton(
                                title = stringProvider.getString(R.string.precipitation).capitalizeWords(),
                                icon = R.drawable.rain,
                                selected = uiState.mapWeatherType == MapWeatherType.Precipitation,
                                onPress = { onWeatherTypeChanged(MapWeatherType.Precipitation) }
                            )
                        }
                    }
                }
            }

            // Extra bottom space inside the scroll area so the last section is not flush with the
            // sheet's bottom edge.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Fixed 100dp-wide, transparent button showing an icon above a centred white label; selection is
 * shown only by the icon's opacity.
 */
@Composable
fun ActionButton(
    title: String,
    icon: Int,
    selected: Boolean,
    maxLines: Int = 1,
    onPress: () -> Unit
) {
    FlatButton(
        onClick = onPress,
        modifier = Modifier.width(100.dp),
        containerColor = Color.Transparent
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                alpha = if (selected) 1f else 0.5f
            )
            // The image has no content description, so the label text is what describes the
            // button.
            Text(
                text = title,
                color = Color.White,
                maxLines = maxLines,
                textAlign = TextAlign.Center
            )
        }
    }
}
