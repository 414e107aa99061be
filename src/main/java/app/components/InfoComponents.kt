package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.theme.ColorPalette

// The labelled settings rows' info pieces (app.camera.ui.LabelWithTooltip): the icon in front of
// a label, the tooltip that an info button opens, and the dialog with a tooltip's full text.

/** The info icon in front of a label that has a tooltip. */
@Composable
fun LeadingIcon() {
    Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier.size(18.dp), tint = ColorPalette.textActive)
}

/** An info button; tapping it shows [content] in a bubble below it until the user taps outside. */
@Composable
fun TooltipPopup(content: @Composable () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = !expanded }, modifier = Modifier.size(24.dp)) {
            Icon(Icons.Outlined.Info, contentDescription = "Info", tint = ColorPalette.textActive)
        }
        if (expanded) {
            Popup(offset = IntOffset(0, 72), onDismissRequest = { expanded = false }) {
                Surface(shape = RoundedCornerShape(6.dp), color = ColorPalette.sheetBackground, shadowElevation = 4.dp) {
                    Box(Modifier.padding(4.dp)) { content() }
                }
            }
        }
    }
}

/** The full text of a tooltip, closed by its only button or by tapping outside. */
@Composable
fun InfoDialog(text: String, buttonText: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText) } },
        text = { Text(text) },
    )
}
