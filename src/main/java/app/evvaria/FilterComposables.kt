/*
 * Draws a date filter panel: three tabs above a single value row. Tab switches and picked values
 * go to the caller's callbacks. renderFilterSection draws one tab, and clicking it makes its own
 * state the only true one of three shared states and reports its kind number. renderDateFilter
 * owns those states and a Calendar in popupControl, which the value row shows. Tapping the row
 * opens a month popup, a range picker or an hour toggle, each given popupControl and the
 * tabSelected flag; when tabSelected turns true, the next composition clears it and forwards the
 * Calendar to updateFilterWithPickerValue.
 */
package app.evvaria

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.camera.banner.DateStringHelper
import app.time.TimeFormat
import app.ui.DatePickerPopup
import app.ui.DateRangePicker
import app.ui.localizedStrings
import app.ui.renderHourToggle
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale

/**
 * Draws one tab header whose border and title take color. kind picks which of selected1, selected2
 * and selected3 becomes true on click, so the three stay mutually exclusive while every tab
 * sharing them has its own kind; a kind outside 1 to 3 would clear all three.
 */
@Composable
fun renderFilterSection(
    modifier: Modifier,
    color: Color,
    selected1: MutableState<Boolean>,
    selected2: MutableState<Boolean>,
    selected3: MutableState<Boolean>,
    title: String,
    kind: Int,
    updateFilterView: (Any?) -> Unit
) {
    // The underline uses the same color as the title, so a selected tab is underlined in accent
    // and an unselected one in white.
    val composedModifier = modifier.bottomBorder(2.dp, color)

    Column(modifier = composedModifier) {
        // Keyed on every value the lambda captures, so a new callback or new state objects yield a
        // fresh handler instead of one holding stale references.
        val onSectionClick = remember(kind, selected1, updateFilterView, selected2, selected3) {
            {
                // All three are set from one comparison each, so the clicked tab ends up the only
                // selected one; for example kind 2 gives false, true, false.
                selected1.value = kind == 1
                selected2.value = kind == 2
                selected3.value = kind == 3
                // The states change before the caller is told, and the caller receives only the
                // kind number.
                updateFilterView(kind)
            }
        }
        val clickableModifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .clickable(onClick = onSectionClick)
        // An unselected section is drawn in white, so its title falls back to black
        val textColor = if (color == colorResource(R.color.white)) colorResource(R.color.black) else color
        Text(
            text = title,
            modifier = clickableModifier,
            color = textColor,
            fontFamily = FontFamily(Font(R.font.main_font)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Draws the three filter tabs and the value row below them. popupControl is the one source for the
 * shown date and time and for the value passed to updateFilterWithPickerValue.
 */
@Composable
fun renderDateFilter(dateStringHelper: DateStringHelper, updateFilterWithTabViewData: (Any?) -> Unit, updateFilterWithPickerValue: (Any?) -> Unit, zalsatixTimeFormatStream: TimeFormat) {
    // Both formatters follow the device locale: dateFormat gives month name and year,
    // dateFormatter the full localized date with weekday.
    val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)

    // Yesterday, with the minutes cleared
    val defaultStartDate = Calendar.getInstance().apply {
        set(Calendar.MINUTE, 0)
        set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1)
    }

    // Only the first composition's Calendar seeds this state, and the one built on later
    // compositions is discarded. On the first of a month DAY_OF_MONTH - 1 is 0, which a lenient
    // Calendar, the default, rolls back to the last day of the previous month.
    val popupControl = remember { mutableStateOf(defaultStartDate) }
    // Handed to every picker below together with popupControl, as the signal that a value was
    // chosen; the check that follows consumes it.
    val tabSelected = remember { mutableStateOf(false) }
    val popupSelected = remember { mutableStateOf(false) }
    val menuSelected = remember { mutableStateOf(false) }
    val timePickerVisible = remember { mutableStateOf(false) }

    // Cleared before the callback so each signal forwards the value once; left true, every
    // recomposition would call updateFilterWithPickerValue again with the same Calendar.
    if (tabSelected.value == true) {
        tabSelected.value = false
        updateFilterWithPickerValue(popupControl.value)
    }

    // Each flag below shows its picker only while true, and the picker is given the flag itself so
    // it can close.
    if (popupSelected.value == true) {
        DatePickerPopup(popupControl, popupSelected, tabSelected)
    }

    // Raised by the days tab row and by the date part of the date-range row.
    if (menuSelected.value == true) {
        DateRangePicker(menuSelected, popupControl, tabSelected)
    }

    // Raised only from the time part of the date-range row.
    if (timePickerVisible.value == true) {
        // Reads the format from timeFormatSource, while the displayed time uses
        // zalsatixTimeFormatStream; the toggle gets true when the source is not twelve-hour.
        val isTwelveHour = dateStringHelper.timeFormatSource.current() == TimeFormat.TWELVE
        renderHourToggle(timePickerVisible, !isTwelveHour, popupControl, tabSelected)
    }

    // The time tab starts selected, so the first render shows the month-and-year row that opens
    // the month popup.
    val timeTabSelected = remember { mutableStateOf(true) }
    val dateTabSelected = remember { mutableStateOf(false) }
    val locationTabSelected = remember { mutableStateOf(false) }

    // After any tab click exactly one of these is accent, because renderFilterSection sets all
    // three states together.
    val timeTabColor = if (timeTabSelected.value) colorResource(R.color.accent) else colorResource(R.color.white)
    val dateTabColor = if (dateTabSelected.value) colorResource(R.color.accent) else colorResource(R.color.white)
    val locationTabColor = if (locationTabSelected.value) colorResource(R.color.accent) else colorResource(R.color.white)

    Column {
        val dividerColor = colorResource(R.color.header_background)
        // A 1.5 dp divider under the whole tab row, below each tab's own 2 dp colored border.
        Column(modifier = Modifier.bottomBorder(1.5.dp, dividerColor)) {
            Row {
                // Equal weights split the row into thirds. updateFilterWithTabViewData receives 1,
                // 2 and 3 for the time, days and date-range tabs; the third tab's state is
                // locationTabSelected.
                renderFilterSection(
                    modifier = Modifier.weight(1.0f, true),
                    color = timeTabColor,
                    selected1 = timeTabSelected,
                    selected2 = dateTabSelected,
                    selected3 = locationTabSelected,
                    title = localizedStrings().getString(R.string.date_filter_time_title).uppercase(Locale.ROOT),
                    kind = 1,
                    updateFilterView = updateFilterWithTabViewData
                )
                renderFilterSection(
                    modifier = Modifier.weight(1.0f, true),
                    color = dateTabColor,
                    selected1 = timeTabSelected,
                    selected2 = dateTabSelected,
                    selected3 = locationTabSelected,
                    title = localizedStrings().getString(R.string.date_filter_days_title).uppercase(Locale.ROOT),
                    kind = 2,
                    updateFilterView = updateFilterWithTabViewData
                )
                renderFilterSection(
                    modifier = Modifier.weight(1.0f, true),
                    color = locationTabColor,
                    selected1 = timeTabSelected,
                    selected2 = dateTabSelected,
                    selected3 = locationTabSelected,
                    title = localizedStrings().getString(R.string.date_filter_date_range_title).uppercase(Locale.ROOT),
                    kind = 3,
                    updateFilterView = updateFilterWithTabViewData
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.filter_background))
                .clip(RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date-range tab splits the row into a date part and a time part, both read from
            // popupControl.
            if (locationTabSelected.value == true) {
                Row(
                    modifier = Modifier.fillMaxWidth().alignByBaseline(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(modifier = Modifier.alignByBaseline().clickable { menuSelected.value = true }) {
                        // Calendar.MONTH counts from 0 and LocalDate from 1, hence the + 1; a
                        // Calendar in March has MONTH 2 and yields LocalDate month 3.
                        val dateString = LocalDate.of(
                            (popupControl.value as Calendar).get(Calendar.YEAR),
                            (popupControl.value as Calendar).get(Calendar.MONTH) + 1,
                            (popupControl.value as Calendar).get(Calendar.DATE)
                        ).format(dateFormatter)
                        // Uppercases only the first character, since some locales begin a full
                        // date with a lowercase weekday. An empty string is passed through because
                        // substring(0, 1) would throw on it.
                        val safeString = if (dateString.isNotEmpty()) {
                            val firstChar = dateString.substring(0, 1)
                            val rest = dateString.substring(1)
                            "${firstChar.uppercase(Locale.ROOT)}$rest"
                        } else {
                            dateString
                        }
                        Text(
                            text = safeString,
                            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                            color = colorResource(R.color.black),
                            fontFamily = FontFamily(Font(R.font.main_font)),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Row(modifier = Modifier.alignByBaseline()) {
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_forward),
                                contentDescription = "",
                                tint = colorResource(R.color.accent)
                            )
                        }
                    }
                    // Remembered without keys, since it only captures timePickerVisible, which is
                    // itself remembered and stays the same object.
                    val onTimeClick = remember { { timePickerVisible.value = true } }
                    Row(modifier = Modifier.alignByBaseline().clickable(onClick = onTimeClick)) {
                        // Turns the Calendar's instant into a wall-clock time in the system zone
                        // before formatting it with zalsatixTimeFormatStream.
                        val time = ZonedDateTime.of(
                            LocalDateTime.ofInstant((popupControl.value as Calendar).toInstant(), ZoneId.systemDefault()),
                            ZoneId.systemDefault()
                        )
                        val timeString = dateStringHelper.formatTime(zalsatixTimeFormatStream, time)
                        // Same first-letter capitalization and empty-string guard as the date
                        // part.
                        val safeString = if (timeString.isNotEmpty()) {
                            val firstChar = timeString.substring(0, 1)
                            val rest = timeString.substring(1)
                            "${firstChar.uppercase(Locale.ROOT)}$rest"
                        } else {
                            timeString
                        }
                        Text(
                            text = safeString,
                            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                            color = colorResource(R.color.black),
                            fontFamily = FontFamily(Font(R.font.main_font)),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Row(modifier = Modifier.alignByBaseline()) {
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_forward),
                                contentDescription = "",
                                tint = colorResource(R.color.accent)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
            } else {
                // One clickable row for the other two tabs: the time tab opens the month popup and
                // the days tab the range picker.
                Row(
                    modifier = Modifier.fillMaxWidth().alignByBaseline().clickable {
                        if (timeTabSelected.value) {
                            popupSelected.value = true
                        } else if (dateTabSelected.value || locationTabSelected.value) {
                            menuSelected.value = true
                        }
                    },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Built on every composition, even when the time tab shows month and year
                    // instead, using the same 0-based to 1-based month shift.
                    val date = LocalDate.of(
                        (popupControl.value as Calendar).get(Calendar.YEAR),
                        (popupControl.value as Calendar).get(Calendar.MONTH) + 1,
                        (popupControl.value as Calendar).get(Calendar.DATE)
                    )
                    // The time tab shows only month and year, the others the full date
                    val dateString = if (timeTabSelected.value) {
                        // SimpleDateFormat formats the Calendar's Date directly in the default
                        // zone, not the LocalDate above.
                        dateFormat.format((popupControl.value as Calendar).time)
                    } else {
                        date.format(dateFormatter)
                    }
                    // Uppercases the localized month name or weekday, which some locales write in
                    // lowercase; an empty string is left unchanged because substring(0, 1) would
                    // throw on it.
                    val safeString = if (dateString.isNotEmpty()) {
                        val firstChar = dateString.substring(0, 1)
                        val rest = dateString.substring(1)
                        "${firstChar.uppercase(Locale.ROOT)}$rest"
                    } else {
                        dateString
                    }
                    Text(
                        text = safeString,
                        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                        color = colorResource(R.color.black),
                        fontFamily = FontFamily(Font(R.font.main_font)),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Row(modifier = Modifier.alignByBaseline()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_forward),
                            contentDescription = "",
                            tint = colorResource(R.color.accent)
                        )
                        // The trailing spacer keeps the arrow 8 dp from the row's end edge.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}
