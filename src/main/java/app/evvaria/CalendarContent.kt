/*
 * Draws the body of a date-range picker dialog. It shows a header with the selected range and a
 * month bar whose arrows shift a shared month offset. Below them are a weekday row and a
 * seven-column day grid, both ordered by the locale's first weekday, and then cancel and confirm
 * buttons. The header and the confirm callback read the range from DateRangeState, while the
 * separate startDate and endDate parameters only go to the day grid. This composable only writes
 * monthOffset and draws whatever displayedMonth the caller passes, so arrow taps show a new month
 * only if the caller derives displayedMonth from that offset.
 */
package app.evvaria

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PrimaryButton
import app.ui.TitledButton
import app.ui.appStrings
import app.ui.actions.DateRangeState
import theme.DialogBackground
import theme.HeaderBackground
import theme.HeaderText
import theme.LabelFont
import theme.TextPrimary
import theme.TitleFont
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

// drawSelectList is dropped: another version's list panel (components.SelectList, EntryPanel, StatsPanel,
// entries/settings/stats exist nowhere), which nothing called.

@Composable
fun CalendarContent(
    displayedMonth: LocalDate,
    locale: Locale,
    startDate: LocalDate?,
    endDate: LocalDate?,
    dateRange: DateRangeState,
    monthOffset: MutableIntState,
    onCancel: (() -> Unit)?,
    onPositive: (LocalDate?, LocalDate?) -> Unit,
) {
    // Clipping comes before background so the dialog fill gets the 8dp rounded corners; in the
    // reverse order the background would paint square corners. The width is 80% of the incoming
    // maximum.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .clip(RoundedCornerShape(8.dp))
            .background(DialogBackground),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth().background(HeaderBackground)) {
                val rangeStart = dateRange.startDate
                val endDateValue = dateRange.endDateState.value
                // There are three cases. If both ends are set and the end is not before the start,
                // the header shows "start - end". If both are set but the end is earlier, the
                // header is empty. If either end is missing, it shows a string resource instead.
                val rangeText =
                    if (rangeStart != null && endDateValue != null) {
                        if (endDateValue >= rangeStart) {
                            // This formatter is not given the locale parameter, so it formats with
                            // the JVM's default formatting locale, unlike the month and weekday
                            // labels below.
                            val fmt = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                            "${rangeStart.format(fmt)} - ${endDateValue.format(fmt)}"
                        } else {
                            ""
                        }
                    } else {
                        appStrings().get(2131952667)
                    }
                Text(
                    text = rangeText,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
                    color = HeaderText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = TitleFont,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each tap lowers the offset by one with no lower bound, so the offset can go
                // negative.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "Previous Month",
                    modifier = Modifier
                        .clickable { monthOffset.intValue -= 1 }
                        .size(24.dp),
                    tint = colorResource(2131099807),
                )
                // The label is the locale's short month name followed by the plain year number.
                val monthLabel = displayedMonth.month.getDisplayName(TextStyle.SHORT, locale)
                val yearLabel = displayedMonth.year
                Text(
                    text = monthLabel + " " + yearLabel,
                    color = TextPrimary,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TitleFont,
                )
                // Each tap raises the offset by one with no upper bound.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Next Month",
                    modifier = Modifier
                        .clickable { monthOffset.intValue += 1 }
                        .size(24.dp),
                    tint = colorResource(2131099807),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
                // DayOfWeek.plus wraps around after seven days, so a Sunday-first locale yields
                // Sunday through Saturday and a Monday-first locale yields Monday through Sunday.
                for (i in 0 until 7) {
                    val dayName = firstDayOfWeek
                        .plus(i.toLong())
                        .getDisplayName(TextStyle.SHORT, locale)
                    // Only the first character of each short name is kept and upper-cased, so two
                    // columns can show the same letter, as Tuesday and Thursday do in English.
                    // Each label is a 32dp box.
                    Text(
                        text = dayName.first().toString().uppercase(),
                        modifier = Modifier.size(32.dp),
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = LabelFont,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // The month length takes the leap-year flag into account, so February gives 29 days in
            // a leap year and 28 otherwise.
            val daysInMonth = displayedMonth.month.length(displayedMonth.isLeapYear)
            // DayOfWeek values run from Monday as 1 to Sunday as 7. For a month that starts on a
            // Wednesday (3) with Sunday first (7), the offset is (3 - 7 + 7) % 7 = 3 blanks; with
            // Monday first (1), it is (3 - 1 + 7) % 7 = 2. Adding 7 keeps the value non-negative
            // before the modulo.
            val firstDay = WeekFields.of(locale).firstDayOfWeek.value
            // Empty cells before the first day of the month, counted from the locale's first weekday
            val startOffset = (displayedMonth.withDayOfMonth(1).dayOfWeek.value - firstDay + 7) % 7

            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The grid receives the leading blank count and the day count, together with both
                // pairs of range values. The parameters startDate and endDate are passed alongside
                // dateRange, not in place of it.
                calendarDays(startOffset, daysInMonth, displayedMonth, startDate, endDate, dateRange)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                val cancelText = appStrings().get(2131952256)
                // If onCancel is null, the button is still shown and enabled, but tapping it does
                // nothing.
                TitledButton(
                    Modifier,
                    cancelText,
                    true,
                    true,
                    { onCancel?.invoke() },
                    ButtonDefaults.buttonColors(containerColor = DialogBackground),
                )
                // The spacer keeps at least 8dp between the buttons when SpaceBetween has no spare
                // room.
                Spacer(Modifier.width(8.dp))
                val confirmText = appStrings().get(2131952683)
                PrimaryButton(
                    text = confirmText,
                    enabled = true,
                    visible = true,
                    onClick = { onPositive(dateRange.startDate, dateRange.endDateState.value) },
                )
            }
        }
    }
}
