/*
 * Passes the text, colour and layout limits straight to Material3 Text; the defaults are the only
 * logic.
 */
package app.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * The weather screens' text line: one colour, optionally limited to a number of lines.
 */
object ForecastDateFormatter {
    /**
     * The defaults match Text's own, so a caller giving just text and colour gets an unlimited,
     * wrapping, clipped line.
     */
    @Composable
    fun text(
        text: String,
        color: Color,
        modifier: Modifier = Modifier,
        maxLines: Int = Int.MAX_VALUE,
        softWrap: Boolean = true,
        overflow: TextOverflow = TextOverflow.Clip,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
        )
    }
}
