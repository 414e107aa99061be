/*
 * Picks the snackbar's content color from the current message's success flag, and places the
 * camera settings bottom sheet inside a column scope.
 */
package app.sections.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.settings.state.CameraSettingsUiState
import app.snackbar.SnackbarMessage
import app.ui.SettingsBottomSheet

@Composable
internal fun OverlayContent(
    snackbarData: SnackbarData,
    snackbarIconColor: MutableState<SnackbarMessage?>
) {
    // Messages of a failed action get a distinct content color
    val snackbarColor = if (snackbarIconColor.value?.isSuccess == false) {
        Color.Red
    } else {
        // A null message, or one whose isSuccess is true, falls back to the theme's surface color.
        MaterialTheme.colorScheme.surface
    }
    Snackbar(
        snackbarData = snackbarData,
        contentColor = snackbarColor
    )
}

@Composable
internal fun ColumnScope.CameraSettingsSheetContent(uiState: State<CameraSettingsUiState>) {
    // Reading the state's value here makes the sheet recompose whenever the settings UI state
    // changes.
    SettingsBottomSheet(uiState.value.sheetContent, uiState.value.sheetData)
}
