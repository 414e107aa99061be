/*
 * Draws text in the theme's labelMedium style with the caller's colour and modifier, leaving line
 * limit and overflow at Text's defaults.
 */
package app.settings.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object TextLabelComposables {
    @Composable
    fun DrawLabel(
        text: String,
        color: Color,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
