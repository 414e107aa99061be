package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The dialog window that the date picker, the content dialogs and the consent sheet open: compose's
 * Dialog, under the two forms its callers use (PickerDialog.show(...) and PickerDialog(...) { }).
 */
object PickerDialog {
    @Composable
    fun show(
        onDismissRequest: () -> Unit,
        dialogProperties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit
    ) = Dialog(onDismissRequest, dialogProperties, content)

    @Composable
    operator fun invoke(
        onDismissRequest: () -> Unit,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit
    ) = Dialog(onDismissRequest, properties, content)
}
