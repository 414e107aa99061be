/*
 * Draws a label with a tooltip above a read-only text field that shows a value and acts as one
 * button, so tapping the field or its arrow icon calls onClick. The enabled flag controls whether
 * taps are accepted and which colors the field uses. Both enabled and isEditable are passed on to
 * the label.
 */
package app.camera.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui.HelpScreen
import java.util.Locale

@Composable
fun ValueTitleCard(
    value: String,
    title: String,
    enabled: Boolean,
    subtitle: String = "",
    tooltipText: String = "",
    isEditable: Boolean,
    onClick: () -> Unit
) {
    Column {
        val noPadding = 0.dp
        val modifier = Modifier.padding(top = noPadding).padding(horizontal = noPadding)
        // Both help strings come from resource ids through HelpScreen.current(). The second is
        // upper-cased with Locale.ROOT so the casing does not depend on the device language.
        LabelWithTooltip(
            modifier,
            title,
            subtitle,
            HelpScreen.current().getString(2131952109),
            tooltipText,
            HelpScreen.current().getString(2131952110).uppercase(Locale.ROOT),
            enabled,
            isEditable
        )

        Spacer(Modifier.height(5.dp))
        // The whole field acts as a button; the text field itself is not editable
        val boxClickable = Modifier.fillMaxWidth(1.0f).clickable(enabled = enabled, onClick = { onClick() })
        val textStyle = TextStyle.Default.copy(fontSize = 14.sp)
        // Most color slots switch on enabled: accent or highlight tones when enabled, neutral or
        // secondary-text tones when disabled, with one slot dimmed to 33 percent alpha. Slots
        // fixed to Transparent or neutral look the same in both states.
        val colors = androidx.compose.material.TextFieldDefaults.textFieldColors(
            if (enabled) ColorPalette.accent else ColorPalette.secondaryText,
            if (enabled) ColorPalette.accent else ColorPalette.secondaryText,
            if (enabled) ColorPalette.accent else ColorPalette.secondaryText.copy(alpha = 0.33f),
            Color.Transparent,
            if (enabled) ColorPalette.highlight else ColorPalette.neutral,
            if (enabled) ColorPalette.accent else ColorPalette.neutral,
            if (enabled) ColorPalette.accent else ColorPalette.neutral,
            ColorPalette.neutral,
            Color.Transparent,
            if (enabled) ColorPalette.accent else ColorPalette.neutral,
            if (enabled) ColorPalette.accent else ColorPalette.neutral,
            ColorPalette.neutral,
            Color.Transparent,
            Color.Transparent,
            Color.Transparent
        )
        // The TextField itself is always disabled and read-only, so it takes no text input. Taps
        // reach onClick only through the clickable modifier and the IconButton, and both are gated
        // on enabled.
        androidx.compose.material.TextField(
            value = value,
            onValueChange = {},
            modifier = boxClickable,
            enabled = false,
            readOnly = true,
            textStyle = textStyle,
            label = {},
            trailingIcon = {
                IconButton(onClick = onClick, enabled = enabled) {
                    Icon(imageVector = getArrowDropDown(), contentDescription = null)
                }
            },
            singleLine = true,
            colors = colors
        )
    }
}
