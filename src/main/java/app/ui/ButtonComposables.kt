/*
 * Renders a Material 3 button labelled with a text string. The caller supplies the colors, enabled
 * state, click handler and padding, while the rounded shape, one-dp border and flat elevation are
 * fixed here.
 */
@file:JvmName("ButtonComposables")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.ui.compose2.TextButtonContent
import androidx.compose.foundation.layout.PaddingValues
import app.compose.layout.SizeModifiers
import androidx.compose.ui.Modifier
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import app.theme.ColorPalette

@Composable
fun TitledButton(
    modifier: Modifier = Modifier.Companion,
    btnTitle: String,
    uppercase: Boolean,
    enabled: Boolean,
    btnClickEvent: () -> Unit,
    bgColor: ButtonColors,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    val mod = SizeModifiers.withSize(modifier, 42f)
    val shape = RoundedCornerShape(6.dp)
    val border = BorderStroke(1.dp, ColorPalette.argbColor01)

    // A null elevation gives no shadow, and a null interactionSource lets Button create its own.
    // Each press calls btnClickEvent.
    Button(
        onClick = { btnClickEvent() },
        modifier = mod,
        enabled = enabled,
        shape = shape,
        colors = bgColor,
        elevation = null,
        border = border,
        contentPadding = contentPadding,
        interactionSource = null,
    ) {
        // The uppercase flag is passed through unchanged to TextButtonContent with the title.
        TextButtonContent(1, uppercase, btnTitle)
    }
}
