@file:JvmName("TemperatureUtils")

package app.settings.ui

import android.view.inputmethod.ExtractedText
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.weather.Forecast

@Composable
fun drawTemperatureRow(item: Forecast, nextItem: Forecast, showMax: Boolean, showMin: Boolean, currentTemperatureMetrique: String) {
    // Only a change of item triggers the fade. A new nextItem or new flags recompose the content
    // without animating.
    Crossfade(
        targetState = item,
        animationSpec = tween(),
    ) { forecast ->
        TemperatureRowContent(forecast, nextItem, showMax, showMin, currentTemperatureMetrique)
    }

}

    /**
     * The F unit is checked first and every occurrence is removed. For example, "21°C" with units
     * "°F" and "°C" gives 21. Any other leftover text makes toInt throw NumberFormatException.
     */
    fun parseTemperature(temperatureAsString: String, temperatureMetriqueF: String, temperatureMetriqueC: String): Int {
        return when {
            temperatureAsString.contains(temperatureMetriqueF) -> temperatureAsString.replace(temperatureMetriqueF, "").toInt()
            temperatureAsString.contains(temperatureMetriqueC) -> temperatureAsString.replace(temperatureMetriqueC, "").toInt()
            else -> temperatureAsString.toInt()
        }
    }


fun toExtractedText(inputState: TextFieldValue): ExtractedText =
    ExtractedText().also {
        it.text = inputState.text
        it.startOffset = 0
        it.partialEndOffset = inputState.text.length
        // -1 marks the extracted text as the full content
        it.partialStartOffset = -1
        it.selectionStart = inputState.selection.start
        it.selectionEnd = inputState.selection.end
        it.flags = when(inputState.text.contains('\n')) {
            true -> 0
            false -> ExtractedText.FLAG_SINGLE_LINE
        }
    }
