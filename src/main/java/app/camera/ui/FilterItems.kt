/*
 * Shows a date-range filter as two read-only fields holding the applied start and end dates. A tap
 * anywhere on the column sends OpenDateRangeEvent, so the dates can never be typed in. When no
 * range is applied, both fields show only their labels.
 */
package app.camera.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import filter.modal.FilterEvent
import filter.modal.OpenDateRangeEvent
import filter.modal.ModalState
import filter.modal.Section
import app.theme.ColorPalette
import app.theme.TextStyles
import ui.model.DateRangeItem
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The field is disabled so it takes no focus or keyboard input. Because of that, the disabled text
 * and indicator colors are the ones users actually see.
 */
@Composable
private fun FilterChip(chipText: String, placeHolder: String) {
    val textStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.primaryFontFamily,
        lineHeight = 18.sp
    )
    // Read-only field; clicks are handled by the surrounding item.
    TextField(
        value = chipText,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        label = { Text(text = placeHolder) },
        colors = TextFieldDefaults.colors(
            disabledTextColor = ColorPalette.textPrimary,
            focusedIndicatorColor = ColorPalette.fieldBorder,
            unfocusedIndicatorColor = ColorPalette.fieldBorder,
            disabledIndicatorColor = ColorPalette.fieldBorder,
            focusedLabelColor = ColorPalette.fieldBorder,
            unfocusedLabelColor = ColorPalette.fieldBorder
        )
    )
}

@Composable
fun DateRangeFilterItem(
    item: DateRangeItem,
    modalItems: ModalState,
    section: Section<*>,
    onFilterEvent: (FilterEvent) -> Unit
) {
    // This is recomputed only when the applied items or the section change. It takes the first
    // applied value for section.type, and gives null when that type has no entry or an empty list.
    val dateRange: String? = remember(modalItems.appliedModalItems, section) {
        modalItems.appliedModalItems[section.type]?.firstOrNull()
    }
    // MEDIUM localized formatting follows the device locale, so the same date can look different
    // on different devices.
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    // If parseDateRange gives null, both titles become null together.
    val (startTitle, endTitle) = parseDateRange(dateRange)?.let { range ->
        range.start.format(formatter) to range.end.format(formatter)
    } ?: (null to null)
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onFilterEvent(OpenDateRangeEvent) }
    ) {
        // A null title becomes an empty string, so the field shows only its label as a
        // placeholder.
        FilterChip(startTitle ?: "", item.startDateTitle)
        Spacer(modifier = Modifier.height(12.dp))
        FilterChip(endTitle ?: "", item.endDateTitle)
    }
}
