package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

/** The screens' main call-to-action button: a [TitledButton] in the primary colours. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    uppercase: Boolean = true,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) {
    TitledButton(
        modifier,
        text,
        uppercase,
        enabled,
        onClick,
        ButtonDefaults.buttonColors(containerColor = ColorPalette.primary, contentColor = ColorPalette.onPrimary),
        contentPadding,
    )
}

/** The same button, drawn only when [visible] (the date picker's confirm button). */
@Composable
fun PrimaryButton(text: String, enabled: Boolean, visible: Boolean, onClick: () -> Unit) {
    if (visible) PrimaryButton(text = text, enabled = enabled, onClick = onClick)
}
