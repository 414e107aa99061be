/*
 * Shows a confirm dialog inside an AlertDialog whose confirm slot holds a row built by
 * ScreenContentBlock, with an optional cancel button before the confirm button. Title and
 * description go in as plain text, and the caller keeps the dialog on screen and reacts through
 * the two callbacks.
 */
package app.ui

import app.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.locale.StringProvider

@Composable
fun ConfirmDialog(
    title: String,
    description: String,
    confirmButton: String,
    stringProvider: StringProvider,
    dismissOnClickOutside: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    onConfirmPressed: () -> Unit
) {
    // An Int argument is a percentage of the shape's size, so the corners round by 2 percent.
    val shape = RoundedCornerShape(2)
    val dialogColor = colorResource(R.color.textColor)
    // A back press or a tap outside calls onDismissRequest when it is set, whatever
    // dismissOnClickOutside holds; with a null callback these do nothing.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = {
            ScreenContentBlock(
                dismissOnClickOutside,
                onDismissRequest,
                onConfirmPressed,
                stringProvider,
                confirmButton
            )
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = description)
        },
        shape = shape,
        containerColor = dialogColor
    )
}

@Composable
private fun ScreenContentBlock(
    dismissOnClickOutside: Boolean,
    onDismissRequest: (() -> Unit)?,
    onConfirmPressed: () -> Unit,
    stringProvider: StringProvider,
    confirmButton: String
) {
    Row(Modifier.fillMaxWidth()) {
        // The flag only decides whether the cancel button is drawn; with a null onDismissRequest
        // that button does nothing when clicked.
        if (dismissOnClickOutside) {
            TextButton(
                modifier = Modifier.padding(end = 10.dp),
                onClick = { onDismissRequest?.invoke() }
            ) {
                Text(text = stringProvider.getString2(R.string.cancel_button))
            }
        }
        // Sits after the cancel button in the row, and only calls onConfirmPressed, leaving the
        // dialog's removal to the caller.
        TextButton(
            modifier = Modifier.padding(end = 10.dp),
            onClick = onConfirmPressed
        ) {
            Text(text = confirmButton)
        }
    }
}
