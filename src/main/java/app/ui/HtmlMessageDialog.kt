package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.window.DialogProperties
import app.compose.layout.compose
import app.theme.ColorPalette

/** The dialogs that a screen's DialogController publishes, as the settings screens draw them. */
object Dialogs {
    /**
     * An alert with the HTML [message], an optional [title] and up to two buttons (a null label
     * leaves its button out). A button runs its action and then [onDismiss], as does a tap outside.
     */
    @Composable
    fun showHtmlMessageDialog(
        title: String?,
        message: String,
        negativeButton: String?,
        positiveButton: String?,
        negativeButtonClick: () -> Unit,
        positiveButtonClick: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                if (positiveButton != null) {
                    TextButton(onClick = { positiveButtonClick(); onDismiss() }) { Text(positiveButton, color = ColorPalette.accent) }
                }
            },
            dismissButton = negativeButton?.let { label ->
                { TextButton(onClick = { negativeButtonClick(); onDismiss() }) { Text(label, color = ColorPalette.textSecondary) } }
            },
            title = title?.let { text -> { Text(text, color = ColorPalette.titleText) } },
            text = { Text(AnnotatedString.fromHtml(message), color = ColorPalette.bodyText) },
            containerColor = ColorPalette.sheetBackground,
        )
    }

    /**
     * [showHtmlMessageDialog] in the explicit-composer form of the tag editor's page dialog, with
     * the changed flags and a defaults mask. Its only caller keeps the fifth argument's default
     * (mask bit 4), which the dialog does not read.
     */
    @JvmStatic
    fun showHtmlMessageDialog(
        title: String?,
        message: String,
        negativeButton: String?,
        positiveButton: String?,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        negativeButtonClick: () -> Unit,
        positiveButtonClick: () -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = composer.compose {
        showHtmlMessageDialog(title, message, negativeButton, positiveButton, negativeButtonClick, positiveButtonClick, onDismiss)
    }

    /**
     * A plain-text question with a cancel and a confirm button. [onCancel] and [onConfirm] run on
     * their buttons, [onDismiss] on a tap outside or back, which only a [cancelable] dialog allows.
     */
    @Composable
    fun ConfirmDialog(
        title: String,
        message: String,
        cancelText: String,
        confirmText: String,
        cancelable: Boolean,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = ColorPalette.accent) } },
            dismissButton = { TextButton(onClick = onCancel) { Text(cancelText, color = ColorPalette.textSecondary) } },
            title = { Text(title, color = ColorPalette.titleText) },
            text = { Text(message, color = ColorPalette.bodyText) },
            containerColor = ColorPalette.sheetBackground,
            properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
        )
    }
}

/** [Dialogs.showHtmlMessageDialog] under the argument names that the home filter sheet passes. */
@Composable
fun showHtmlMessageDialog(
    title: String?,
    htmlMessage: String,
    negativeButtonText: String?,
    positiveButtonText: String?,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit,
    dismissDialog: () -> Unit,
) = Dialogs.showHtmlMessageDialog(
    title, htmlMessage, negativeButtonText, positiveButtonText, onNegativeButtonClick, onPositiveButtonClick, dismissDialog,
)
