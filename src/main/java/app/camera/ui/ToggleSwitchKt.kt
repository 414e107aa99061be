/*
 * Wraps the Material 3 checkbox in app palette colours, passing checked, enabled and the change
 * callback straight through; the filter icon row uses it as its per-item toggle.
 */
@file:JvmName("ToggleSwitchKt")
package app.camera.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

@Composable
fun ToggleSwitch(
	modifier: Modifier = Modifier,
	checked: Boolean,
	enabled: Boolean,
	onCheckedChange: (Boolean) -> Unit
) {
	// Checked and unchecked boxes share one colour, so only the checkmark tells them apart;
	// disabled boxes use a muted colour in both states.
	Checkbox(
		checked = checked,
		onCheckedChange = onCheckedChange,
		modifier = modifier,
		enabled = enabled,
		colors = CheckboxDefaults.colors(
			checkedColor = ColorPalette.argbColor01,
			uncheckedColor = ColorPalette.argbColor01,
			checkmarkColor = ColorPalette.argbColor18,
			disabledCheckedColor = ColorPalette.argbColor07,
			disabledUncheckedColor = ColorPalette.argbColor07
		)
	)
}
