package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.ButtonDefaults
import app.locale.StringProvider
import app.theme.ColorPalette
import app.ui.TitledButton
import app.ui.getAppComponent

// The shared composables under the names that the filter sheet calls them by.

/** The app's string provider. */
val stringProvider: StringProvider
    @Composable get() = getAppComponent()

/** The sheet's button: the primary colours, or outlined on the sheet's background. */
@Composable
fun PrimaryButton(text: String, isPrimary: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val colors = if (isPrimary) {
        ButtonDefaults.buttonColors(containerColor = ColorPalette.primary, contentColor = ColorPalette.onPrimary)
    } else {
        ButtonDefaults.buttonColors(containerColor = ColorPalette.argbColor04, contentColor = ColorPalette.primary)
    }
    TitledButton(Modifier, text, true, enabled, onClick, colors)
}
