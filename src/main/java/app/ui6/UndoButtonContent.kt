/*
 * Composable undo icon whose tint shows whether undo is enabled.
 */
package app.ui6

import dalritor.applink.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.compose.layout.FractionModifierSource
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

class UndoButtonContent(
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(scope: FractionModifierSource) {
        // The content description lets accessibility services announce the icon as "Undo".
        Icon(
            painter = painterResource(R.drawable.round_undo_24),
            contentDescription = "Undo",
            modifier = Modifier,
            tint = if (enabled) {
                ColorPalette.argbColor20
            } else {
                ColorPalette.argbColor20.copy(alpha = 0.4f)
            }
        )
    }
}
