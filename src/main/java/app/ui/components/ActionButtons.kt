package app.ui.components

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.ui.TitledButton

/** The screens' filled action button: a [TitledButton] in the primary colours. */
@Composable
fun ActionButton(modifier: Modifier, title: String, uppercase: Boolean, enabled: Boolean, onClick: () -> Unit) =
    TitledButton(
        modifier, title, uppercase, enabled, onClick,
        ButtonDefaults.buttonColors(containerColor = ColorPalette.primary, contentColor = ColorPalette.onPrimary),
    )

/** The second action beside it: a [TitledButton] in the colours the caller gives (an outlined look). */
@Composable
fun OutlinedActionButton(modifier: Modifier, title: String, uppercase: Boolean, enabled: Boolean, onClick: () -> Unit, colors: ButtonColors) =
    TitledButton(modifier, title, uppercase, enabled, onClick, colors)
