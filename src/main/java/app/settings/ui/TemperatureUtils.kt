/*
 * Shows one entry of the hourly forecast row and holds helpers that turn temperature text into an
 * integer and text-field state into the platform's ExtractedText. drawTemperatureRow crossfades
 * whenever item changes, drawing each forecast through TemperatureRowContent. The JvmName gives
 * Java callers a TemperatureUtils class holding these top-level functions.
 */
@file:JvmName("TemperatureUtils")

package app.settings.ui

import android.view.inputmethod.ExtractedText
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.weather.Forecast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource

@Composable
fun drawTemperatureRow(item: Forecast, nextItem: Forecast, showMax: Boolean, showMin: Boolean, currentTemperatureMetrique: String) {
    // Crossfade keys on item, so when a different Forecast arrives the old and new content fade
    // over each other using the default tween.
    Crossfade(
        targetState = item,
        animationSpec = tween(),
    ) { forecast ->
        TemperatureRowContent(forecast, nextItem, showMax, showMin, currentTemperatureMetrique)
    }

}

/**
 * One hour of the hourly forecast row: its time, weather icon and temperature (the item's own
 * values; the first/last flags and the next item are not read here).
 */
@Composable
fun TemperatureRowContent(item: Forecast, nextItem: Forecast, showMax: Boolean, showMin: Boolean, currentTemperatureMetrique: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(horizontal = 8.dp)) {
        // When time is null the day is shown instead.
        Text(text = item.time ?: item.day, color = Color.White, fontSize = 12.sp)
        // Entries without an icon show no image at all, so the column is shorter for them.
        item.icon?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(32.dp)) }
        Text(text = item.max, color = Color.White, fontSize = 16.sp)
    }
}

    /**
     * Whichever unit string is found is stripped everywhere, with F checked before C; ("72F", "F",
     * "C") gives 72. Any other leftover text or spaces make toInt throw NumberFormatException.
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
        // The whole text is handed over, so offsets count from its first character.
        it.startOffset = 0
        it.partialEndOffset = inputState.text.length
        // -1 marks the extracted text as the full content
        it.partialStartOffset = -1
        // The selection offsets are relative to startOffset, which is 0, so they can be copied
        // unchanged.
        it.selectionStart = inputState.selection.start
        it.selectionEnd = inputState.selection.end
        // Text with no newline is reported as single-line; any newline clears all flags.
        it.flags = when(inputState.text.contains('\n')) {
            true -> 0
            false -> ExtractedText.FLAG_SINGLE_LINE
        }
    }
