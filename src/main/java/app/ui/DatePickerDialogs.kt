package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.evvaria.CalendarContent
import androidx.compose.ui.text.font.FontWeight
import app.settings.ui.FontSizeUnits
import app.settings.ui.PickerDialog
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import app.theme.TextStyles
import app.ui.actions.DateRangeState
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate
import java.util.Locale

/**
 * The date picker under the name and argument names that the camera filter sheet calls: the
 * applied range is startDate/endDate, the unconfirmed picker selection pickerStartDate/pickerEndDate.
 */
object DatePickerDialogs {
    @Composable
    fun showDatePicker(
        startDate: LocalDate?,
        endDate: LocalDate?,
        pickerStartDate: LocalDate?,
        pickerEndDate: LocalDate?,
        onClosePicker: (() -> Unit)?,
        onConfirmDates: (LocalDate?, LocalDate?) -> Unit
    ) = app.ui.showDatePicker(pickerStartDate, pickerEndDate, startDate, endDate, onClosePicker, onConfirmDates)

    /** One day of the calendar's month grid (app.evvaria.calendarDays); [isHighlighted] makes it selectable. */
    @Composable
    fun drawDayCell(day: Int, date: LocalDate, selectedDate: DateRangeState, isHighlighted: Boolean, onClick: () -> Unit) =
        app.ui.drawDayCell(day, date, selectedDate, isHighlighted, onClick)
}

/**
 * Shows a dialog to pick a date range in a calendar.
 *
 * @param initialStart Optional start date used to initialize the calendar month.
 */
@Composable
internal fun showDatePicker(
    initialStart: LocalDate? = null,
    initialEnd: LocalDate?,
    startDate: LocalDate?,
    endDate: LocalDate?,
    onCancel: (() -> Unit)?,
    onPositive: (LocalDate?, LocalDate?) -> Unit
) {
    // Start from the provided start date, or today.
    val today = initialStart ?: LocalDate.now()
    // Current selection state for range.
    val range = remember { DateRangeState(initialStart, initialEnd) }
    // Month offset relative to the initial month.
    val monthOffset = remember { mutableIntStateOf(0) }
    // Compute the first of displayed month.
    val displayMonth = remember(monthOffset.intValue) {
        // Recomputed only when monthOffset changes. plusMonths from a 31st can land on a 30th or
        // 28th; withDayOfMonth(1) makes that clamping irrelevant.
        today.plusMonths(monthOffset.intValue.toLong()).withDayOfMonth(1)
    }
    val locale = Locale.getDefault()
    // Dismiss requests do nothing; remember keeps one lambda instance across recompositions.
    val onDismiss: () -> Unit = remember { {} }

    PickerDialog.show(
        onDismissRequest = onDismiss,
        dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            CalendarContent(
                displayMonth,
                locale,
                startDate,
                endDate,
                range,
                monthOffset,
                onCancel = onCancel,
                onPositive = onPositive
            )
        }
    )
}

/**
 * Renders a single day cell in the month grid.
 *
 * @param day Day number to display.
 * @param date Date corresponding to the cell.
 * @param range Selection state for highlighting.
 * @param inMonth Whether this day is in the current month.
 * @param onClick Callback when the day is clicked.
 */
@Composable
private fun drawDayCell(day:Int,date: LocalDate, range: DateRangeState, inMonth: Boolean, onClick: () -> Unit) {
    // Compute whether date is in selected range.
    val inRange = range.startDate != null && (range.end.value as LocalDate?) != null &&
            date >= range.startDate!! && date <= (range.end.value as LocalDate?)!!
    // Compute whether date is start or end.
    val isEndpoint = date == range.startDate || date == (range.end.value as LocalDate?)
    // LocalDate.now() is read on each composition, so the today ring moves only when the cell
    // recomposes.
    val isToday = date == LocalDate.now()

    // Background color depends on selection.
    val background = when {
        // Endpoints also satisfy inRange, so they are checked first to get the endpoint color;
        // with only a start chosen, inRange is false and just that endpoint is highlighted.
        isEndpoint -> ColorPalette.argbColor02
        inRange -> ColorPalette.argbColor22
        else -> Color.Transparent
    }

    // Text color depends on endpoint, month, and context.
    val content = when {
        // Endpoint text color wins over the in-month and out-of-month colors.
        isEndpoint -> ColorPalette.argbColor11
        inMonth -> ColorPalette.argbColor12
        else -> ColorPalette.argbColor09
    }

    // The today border comes before clip, and clickable comes after clip so the touch ripple stays
    // inside the circle; days outside the month are not clickable.
    val cellModifier = Modifier
        .size(32.dp)
        .then(if (isToday) Modifier.border(1.dp,  ColorPalette.argbColor11, shape = CircleShape) else Modifier)
        .then(
            Modifier
                .clip(shape = CircleShape)
                .background(background)
                .clickable(enabled = inMonth, onClick = onClick)
        )

    Box(
        modifier = cellModifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // Center the day number.
        Text(
            text = day.toString(),
            color = content,
            fontSize = FontSizeUnits.sp(12),
            fontWeight = FontWeight.Medium,
            fontFamily = TextStyles.headingStyles,
            textAlign = TextAlign.Center
        )
    }
}
