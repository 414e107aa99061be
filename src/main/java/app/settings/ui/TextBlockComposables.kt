/*
 * Draws text in the theme's titleLarge style, passing the modifier, colour, overflow and line
 * limit straight to Text.
 */
package app.settings.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

object TextBlockComposables {
    @Composable
    fun DrawTextBlock(
        modifier: Modifier = Modifier,
        text: String,
        color: Color,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE
    ) {
        // Unlike the other text helpers, modifier comes first here, so positional callers must
        // pass it before text.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            overflow = overflow,
            maxLines = maxLines,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
