/*
 * Draws text in the theme's labelSmall style, made semi-bold and optionally uppercased. The caller
 * controls the modifier, colour, line limit and overflow.
 */
package app.settings.ui

import java.util.Locale
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

object StyledTextComposables {
    @Composable
    fun DrawStyledText(
        text: String,
        color: Color,
        modifier: Modifier = Modifier,
        maxLines: Int = Int.MAX_VALUE,
        uppercase: Boolean = false,
        overflow: TextOverflow = TextOverflow.Clip
    ) {
        // With the defaults, text may wrap to any number of lines, and overflow is clipped rather
        // than ellipsized.
        Text(
            text = if (uppercase) text.uppercase(Locale.ROOT) else text,
            modifier = modifier,
            color = color,
            overflow = overflow,
            maxLines = maxLines,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
