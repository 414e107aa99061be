/*
 * Wraps an outlined text field with a small message line beneath it. The caller's flags map onto
 * the field indirectly: enabled drives the error styling and the choice of message, singleLine
 * decides whether the field accepts input, and the field itself is always single-line. Focus is
 * tracked in local state so that the trailing action button appears only while the field has
 * focus.
 */
package app.camera.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.TextStyles

@Composable
fun TextField(
	modifier: Modifier = Modifier,
	value: String,
	onValueChange: (String) -> Unit,
	placeholder: String = "",
	label: String? = null,
	enabled: Boolean,
	singleLine: Boolean,
	supportingText: String?,
	leadingIcon: Painter? = null,
	trailingIcon: ImageVector? = null,
	onTrailingIconClick: () -> Unit,
	onFocusClick: (() -> Unit)? = null
) {
	Column {
		// Remembered across recompositions and written by onFocusChanged; it is the only thing
		// gating the trailing button.
		val isFocused = remember { mutableStateOf(false) }
		// Tapping the field also calls onFocusClick when one is given, and the placeholder string
		// is shown as the floating label.
		OutlinedTextField(
			value = value,
			onValueChange = onValueChange,
			modifier = Modifier
				.fillMaxWidth()
				.clickable { onFocusClick?.invoke() }
				.onFocusChanged { isFocused.value = it.isFocused },
			enabled = singleLine,
			textStyle = TextStyle(
				color = ColorPalette.argbColor11,
				fontSize = 16.sp,
				fontWeight = FontWeight.W500,
				fontFamily = TextStyles.bodyStyles,
				lineHeight = 18.sp
			),
			label = { Text(text = placeholder) },
			trailingIcon = {
				if (enabled && leadingIcon != null) {
					// In the error state a supplied leading painter takes the trailing slot as a
					// plain, non-clickable icon and hides the trailing button.
					Icon(painter = leadingIcon, contentDescription = null)
				} else if (trailingIcon != null && isFocused.value) {
					// Without that error icon, the trailing vector becomes a button calling
					// onTrailingIconClick, shown only while focused; when unfocused, the slot
					// stays empty.
					IconButton(onClick = onTrailingIconClick) {
						Icon(imageVector = trailingIcon, contentDescription = null)
					}
				}
			},
			isError = enabled,
			singleLine = true,
			shape = RoundedCornerShape(6.dp),
			colors = OutlinedTextFieldDefaults.colors(
				focusedTextColor = ColorPalette.argbColor12,
				unfocusedTextColor = ColorPalette.argbColor12,
				disabledTextColor = ColorPalette.argbColor07,
				errorTextColor = ColorPalette.argbColor16,
				focusedContainerColor = ColorPalette.argbColor01,
				unfocusedContainerColor = ColorPalette.argbColor01,
				disabledContainerColor = ColorPalette.argbColor07,
				errorContainerColor = ColorPalette.argbColor07,
				cursorColor = ColorPalette.argbColor16,
				focusedBorderColor = ColorPalette.argbColor01,
				unfocusedBorderColor = ColorPalette.argbColor07,
				errorBorderColor = ColorPalette.argbColor16
			)
		)
		Spacer(Modifier.height(4.dp))
		// In the error state the supporting text replaces the label below the field.
		val message = if (enabled) supportingText else label
		// Nothing is drawn when the chosen message is null, which is the default outside the error
		// state because label defaults to null; the 4 dp spacer above stays either way.
		if (message != null) {
			// Error messages take the same colour as the error border and cursor, and other
			// messages use a muted colour.
			Text(
				text = message,
				modifier = Modifier.padding(start = 16.dp),
				color = if (enabled) ColorPalette.argbColor16 else ColorPalette.argbColor08,
				fontSize = 12.sp,
				fontWeight = FontWeight.W500,
				fontFamily = TextStyles.fontFamily
			)
		}
	}
}
