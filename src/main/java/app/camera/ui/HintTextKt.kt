package app.camera.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette

/**
 * A read-only text field that only displays a hint, used as a fallback
 * when there are no items.
 *
 * @param hint The text to display in the field.
 */
@Composable
fun HintText(hint: String) {
        // The fifteen colors are positional, so their order matters. Each transparent entry hides
        // that part of the field.
        val colors = androidx.compose.material.TextFieldDefaults.textFieldColors(
                Color.Transparent, Color.Transparent, ColorPalette.muted, Color.Transparent, Color.Transparent,
                ColorPalette.neutral, ColorPalette.neutral, ColorPalette.neutral,
                Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent,
                ColorPalette.neutral, ColorPalette.neutral, Color.Transparent
        )
        // Input is ignored and the field is read-only, so it always shows hint as both its value
        // and its label.
        androidx.compose.material.TextField(
                value = hint,
                onValueChange = {},
                readOnly = true,
                label = { Text(hint) },
                trailingIcon = { Icon(imageVector = getArrowDropDown(), contentDescription = null) },
                colors = colors
        )
}
