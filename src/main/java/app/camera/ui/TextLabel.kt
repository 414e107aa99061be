/*
 * Shows one piece of text in the primary color and body font, centered across the full width of
 * its parent.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.TextStyles

@Composable
fun TextLabel(text: String) {
    // The Box centers the text block, and TextAlign.Center also centers each line when the text
    // wraps.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val textStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.bodyStyles
        )
        Text(
            text = text,
            color = ColorPalette.textPrimary,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
