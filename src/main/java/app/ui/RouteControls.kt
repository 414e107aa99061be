/*
 * Draws a rounded bar that shows a labeled total distance followed by undo, cancel and add
 * controls for a route. TotalDistanceBar lays out one row of LabeledValueRow, ToggleIconButton, a
 * text button and IconActionButton, and passes its callbacks and enabled flags straight to them.
 * No state is held here, so the caller decides which controls are enabled and reacts to each
 * click. The expanded flag switches the bar between hugging its content and spanning the full
 * width.
 */
package app.ui

import app.theme.AppFonts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ColorPalette
import app.theme.TextStyles

/**
 * Confirm button with a fixed 42dp height, whose width follows the check mark plus 8dp padding on
 * each side; it takes no enabled flag, so it is always clickable.
 */
@Composable
fun IconActionButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.height(42.dp), shape = RoundedCornerShape(6.dp), colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.argbColor06, contentColor = ColorPalette.argbColor20, disabledContainerColor = ColorPalette.argbColor06.copy(alpha = 0.4f), disabledContentColor = ColorPalette.argbColor20.copy(alpha = 0.4f)), contentPadding = PaddingValues(horizontal = 8.dp)) {
        Text(text = "✓", fontWeight = FontWeight.Bold)
    }
}

/**
 * Square 42dp undo button with zero content padding so the glyph fits; when enabled is false, the
 * glyph is faded by the alpha modifier in addition to the disabled content colour.
 */
@Composable
fun ToggleIconButton(onClick: () -> Unit, enabled: Boolean) {
    Button(onClick = onClick, modifier = Modifier.size(width = 42.dp, height = 42.dp), enabled = enabled, shape = RoundedCornerShape(6.dp), colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.argbColor06, contentColor = ColorPalette.argbColor20, disabledContainerColor = ColorPalette.argbColor06.copy(alpha = 0.4f), disabledContentColor = ColorPalette.argbColor20.copy(alpha = 0.4f)), contentPadding = PaddingValues(0.dp)) {
        Text(text = "↶", fontWeight = FontWeight.Bold, modifier = Modifier.alpha(if (enabled) 1f else 0.4f))
    }
}

/**
 * Shows label and value on one line, with the label in normal weight followed by a colon and the
 * value in bold, so label Total and value 12.5 render as Total: 12.5.
 */
@Composable
fun LabeledValueRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = "$label:", color = ColorPalette.argbColor11, fontWeight = FontWeight.Normal, fontFamily = AppFonts.fontFamily, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = value, color = ColorPalette.argbColor11, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The title default reads a string resource during composition, and that lookup runs only when the
 * caller passes no title.
 */
@Composable
fun TotalDistanceBar(totalDistance: String, title: String = getAppComponent().getString2(R.string.text_total_distance), isExpanded: Boolean = true, onUndoClick: () -> Unit, onAddClick: () -> Unit, onCancelClick: () -> Unit, isUndoEnabled: Boolean, isCancelEnabled: Boolean) {
    // Expanded wraps the bar around its content; collapsed stretches it across the full available
    // width.
    val sizeModifier = if (isExpanded) Modifier.wrapContentWidth().wrapContentHeight() else Modifier.fillMaxWidth(1.0f)
    // Bottom padding is 32dp, against 16dp on the other sides, which keeps the bar further from
    // the lower edge.
    Surface(modifier = sizeModifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp), shape = RoundedCornerShape(8.dp), color = ColorPalette.argbColor04, tonalElevation = 0.dp, shadowElevation = 0.dp) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // When collapsed, the weight lets the label take all spare width, which pushes the
            // three buttons to the end; when expanded, the label keeps its natural width.
            LabeledValueRow(label = title, value = totalDistance, modifier = if (isExpanded) Modifier else Modifier.weight(1f))
            Spacer(modifier = Modifier.width(8.dp))
            ToggleIconButton(onClick = onUndoClick, enabled = isUndoEnabled)
            Spacer(modifier = Modifier.width(8.dp))
            TextButton(onClick = onCancelClick, enabled = isCancelEnabled) { Text(text = "⨯", fontWeight = FontWeight.Bold) }
            Spacer(modifier = Modifier.width(8.dp))
            IconActionButton(onClick = onAddClick)
        }
    }
}
