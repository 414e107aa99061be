/*
 * Renders each snackbar message as a Material 3 Snackbar with default styling except for a content
 * color taken from the app palette.
 */
package app.pager2

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.theme.ColorPalette

internal object SnackbarContentLambda : @Composable (SnackbarData) -> Unit {
    @Composable
    override operator fun invoke(snackBarData: SnackbarData) {
        Snackbar(
            snackBarData,
            contentColor = ColorPalette.argbColor16,
        )
    }
}
