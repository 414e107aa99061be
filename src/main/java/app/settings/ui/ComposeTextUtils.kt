/*
 * Draws a label row: a 12 dp square colour swatch, then a single-line white text 8 dp to its
 * right. The font size sets the swatch's top offset, and the enabled flag sets its border.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Helpers for swatch labels.
 */
object ComposeTextUtils {
    @Composable
    fun DrawText(text: String, color: Color, fontSize: TextUnit = 10.sp, enabled: Boolean = false) {
        // The swatch column and the text are centred vertically within the row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // At the default 10 sp the swatch has no top gap. Any other size, such as 14 sp,
                // adds a 3 dp spacer that pushes the square down.
                Spacer(Modifier.height(if (fontSize == 10.sp) 0.dp else 3.dp))
                // When enabled is false the border width is 0 dp. When it is true, a 1 dp
                // ColorPalette.borderColor outline frames the square.
                Box(
                    Modifier
                        .size(12.dp)
                        .clip(RectangleShape)
                        .background(color, RectangleShape)
                        .border(if (enabled) 1.dp else 0.dp, ColorPalette.borderColor, RectangleShape)
                )
            }
            // The text is always white, whatever color is passed, since color only fills the
            // swatch. maxLines = 1 keeps long labels on one line.
            Text(
                text = text,
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.family,
                maxLines = 1
            )
        }
    }
}
