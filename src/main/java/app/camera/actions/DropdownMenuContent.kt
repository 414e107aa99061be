/*
 * Fills the mode dropdown with one item per mode, in array order, each showing the localized mode
 * name in that mode's colour. The item equal to the shared selected mode gets the highlight
 * background. Each click runs an ActionLambda of case 0 holding the shared Ref, the item's mode,
 * both callbacks and the expanded state.
 */
package app.camera.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.sp
import app.color.ModeState
import app.locale.StringKey
import app.settings.ui.ColoredText
import app.settings.ui.localizer
import app.theme.ColorPalette
import kotlin.jvm.internal.Ref

@Composable
internal fun ColumnScope.DropdownMenuContent(
    modes: Array<Pair<String, Color>>,
    selectedMode: Ref.ObjectRef<Pair<String, Color>>,
    onModeSelected: (ModeState) -> Unit,
    onDismiss: () -> Unit,
    expandedState: MutableState<Boolean>,
) {
    modes.forEach { mode ->
        val backgroundColor =
            if (mode == selectedMode.element) {
                ColorPalette.surfaceColor
            } else {
                ColorPalette.argbColor04
            }
        // A fresh onClick lambda is built for each item on every composition, capturing that
        // item's mode.
        DropdownMenuItem(
            text = {
                ColoredText(
                    localizer().getString(StringKey("camera_settings_custom_schedule_mode_" + mode.first)),
                    mode.second,
                    16.sp,
                )
            },
            onClick = ActionLambda(
                selectedMode,
                mode,
                onModeSelected,
                onDismiss,
                expandedState,
                0,
            ),
            modifier =
                Modifier
                    .background(backgroundColor, RectangleShape),
        )
    }
}
