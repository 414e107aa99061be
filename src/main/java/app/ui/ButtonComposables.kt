package app.ui

import androidx.compose.runtime.Composable
import bridge.backgroundPolicy
import app.ui.compose2.TextButtonContent
import app.compose.layout.ArrangementSpec
import app.compose.layout.SizeModifiers
import modifier.Modifier2
import modifier.ModifierCompanion
import app.textfield.AndroidViewHost
import app.textfield.ButtonColors
import app.textfield.ButtonDefaults
import app.theme.ColorPalette
import units.DpHelpers

/**
 * Shape, height and border are fixed here; callers choose only the title, colors, enabled state
 * and padding.
 */
@Composable
fun TitledButton(
    modifier: Modifier2 = ModifierCompanion,
    btnTitle: String,
    uppercase: Boolean,
    enabled: Boolean,
    btnClickEvent: () -> Unit,
    bgColor: ButtonColors,
    contentPadding: ArrangementSpec = ButtonDefaults.contentPadding
) {
    val mod = SizeModifiers.withSize(modifier, 42)
    val shape = DpHelpers.cornerRadius(6)
    val b1 = backgroundPolicy(ColorPalette.argbColor01, 1)

    // Elevation and interactionSource are left null, so only the caller's colors vary the button's
    // look.
    AndroidViewHost.button(
        onClick = { btnClickEvent() },
        modifier = mod,
        enabled = enabled,
        shape = shape,
        colors = bgColor,
        elevation = null,
        border = b1,
        contentPadding = contentPadding,
        interactionSource = null,
    ) {
        TextButtonContent(uppercase, btnTitle, 1)
    }
}
