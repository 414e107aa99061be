/*
 * Both the enabled state and one colour follow only from style: white when enabled, grey for
 * Disabled. That colour is used for the border, the content and the disabled content alike, so
 * material3's own disabled tint never shows.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.ButtonStyle

/**
 * An outlined button with [text] and an optional [icon] (a drawable id); [ButtonStyle.Disabled]
 * draws it grey and ignores clicks.
 */
@Composable
fun AppButton(modifier: Modifier, text: String, icon: Int?, style: ButtonStyle, onClick: () -> Unit) {
    val enabled = style != ButtonStyle.Disabled
    val color = if (enabled) Color.White else Color.Gray
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color, disabledContentColor = color),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
    ) {
        if (icon != null) {
            // size comes before padding, so the 4 dp end padding sits inside the 16 dp box: the
            // icon is painted 12 dp wide with a 4 dp gap before the text.
            Icon(painterResource(icon), null, Modifier.size(16.dp).padding(end = 4.dp))
        }
        // One line only; a label wider than the button is cut with an ellipsis.
        Text(text, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
