/*
 * Renders a month-and-year picker in Compose: a header with the chosen month and year, a body that
 * switches between a three-column month grid and a scrolling year list, and a row of cancel and
 * confirm buttons. showDatePicker works out the allowed year and month bounds and the starting
 * month and year from its optional dates. It then keeps the displayed month, the displayed year
 * and which list is visible in remembered state. Two launched effects react to that state: one
 * rebuilds the date that confirm reports, and the other pulls the month back inside the bounds.
 */
package app.calendar

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messaging.MultiRoleHandler
import app.ui.ColorSchemeRes

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Takes the full month name from the default locale's DateFormatSymbols at date.index, so the
 * index must be 0 to 11. The first character is uppercased so that lowercase month names, which
 * some locales return, start with a capital.
 */
@Composable
fun showMonthHeader(
    date: MonthData,
    year: Int
) {
    val monthName = DateFormatSymbols(Locale.getDefault()).months[date.index]
    Box(
        modifier = Modifier
            .background(colorResource(ColorSchemeRes.headerBackground), RectangleShape)
            .fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(24.dp, 16.dp, 24.dp, 16.dp)) {
            Text(
                text = stringResource(2131952386),
                modifier = Modifier.paddingFromBaseline(top = 24.dp),
                color = colorResource(ColorSchemeRes.headerText),
                fontFamily = FontFamily(Font(2131296262)),
                style = TextStyle(fontSize = 18.sp)
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = monthName.replaceFirstChar { it.uppercase() },
                    modifier = Modifier.padding(end = 8.dp),
                    color = colorResource(ColorSchemeRes.headerText),
                    fontFamily = FontFamily(Font(2131296262)),
                    style = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Medium)
                )
                Text(
                    text = year.toString(),
                    color = colorResource(ColorSchemeRes.headerText),
                    fontFamily = FontFamily(Font(2131296262)),
                    style = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}

/**
 * Places two clickable texts at the right end of a 60 dp bar, with cancel before confirm and both
 * uppercased. It keeps no state and only forwards clicks to the callbacks.
 */
@Composable
fun showConfirmDialog(
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    textColor: Color,
    negativeButtonTitle: String,
    positiveButtonTitle: String,
    fontSize: TextUnit
) {
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .background(colorResource(2131099798), RectangleShape),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = negativeButtonTitle.uppercase(),
            modifier = Modifier
                .padding(top = 16.dp, end = 30.dp, bottom = 16.dp)
                .clickable { onCancelClick() },
            color = textColor,
            fontSize = fontSize,
            fontFamily = FontFamily(Font(2131296262))
        )
        Text(
            text = positiveButtonTitle.uppercase(),
            modifier = Modifier
                .padding(top = 16.dp, end = 30.dp, bottom = 16.dp)
                .clickable { onPositiveClick() },
            color = textColor,
            fontSize = fontSize,
            fontFamily = FontFamily(Font(2131296262))
        )
    }
}

/**
 * Only the month and year of minDate and maxDate are used, so days inside the boundary months are
 * not limited. Without these dates the range runs from January 1970 to December 2100. When
 * selectedDate is null, the picker opens on the current month of the given locale's calendar.
 */
@Composable
fun showDatePicker(
    minDate: Date?,
    maxDate: Date?,
    selectedDate: Date?,
    locale: Locale,
    listener: MultiRoleHandler,
    accentColor: Color = colorResource(2131100506),
    textColor: Color = colorResource(2131099789),
    negativeButtonTitle: String = stringResource(2131952387),
    positiveButtonTitle: String = stringResource(2131952388),
    buttonFontSize: TextUnit
) {
    var minYear = 1970
    var minMonth = 0
    var maxYear = 2100
    var maxMonth = 11

    val calendar = Calendar.getInstance(locale)
    var initialMonth = calendar.get(Calendar.MONTH)
    var initialYear = calendar.get(Calendar.YEAR)

    minDate?.let {
        val minCalendar = Calendar.getInstance()
        minCalendar.time = it
        minMonth = minCalendar.get(Calendar.MONTH)
        minYear = minCalendar.get(Calendar.YEAR)
    }
    maxDate?.let {
        val maxCalendar = Calendar.getInstance()
        maxCalendar.time = it
        maxMonth = maxCalendar.get(Calendar.MONTH)
        maxYear = maxCalendar.get(Calendar.YEAR)
    }
    selectedDate?.let {
        calendar.time = it
        initialMonth = calendar.get(Calendar.MONTH)
        initialYear = calendar.get(Calendar.YEAR)
    }

    // Keep the initially displayed year inside the allowed range
    if (minYear > initialYear) {
        initialYear = minYear
    }
    // For example, a selectedDate in 2150 with no maxDate opens on 2100. The month is not changed
    // here.
    if (maxYear < initialYear) {
        initialYear = maxYear
    }

    // For the Gregorian calendar, shortMonths has thirteen entries and the last one is empty, so
    // the filter leaves twelve. mapIndexed gives each month its 0-based position, which matches
    // Calendar.MONTH.
    val months = DateFormatSymbols(locale).shortMonths // Use short month names
        .toList()
        .filter { it.isNotEmpty() }
        .mapIndexed { index, name -> MonthData(name, index) }

    // These values are remembered without keys, so after the first composition, new selectedDate,
    // minDate or maxDate arguments do not reset the displayed month or year.
    val (currentMonthData, setCurrentMonthData) = remember {
        mutableStateOf(MonthData(DateFormatSymbols(locale).shortMonths[initialMonth], initialMonth))
    }
    val (currentDisplayYear, setCurrentDisplayYear) = remember { mutableIntStateOf(initialYear) }
    // When true, the month grid is shown. Tapping the year text switches to the year list, and
    // picking a year switches back.
    val (showMonthList, setShowMonthList) = remember { mutableStateOf(true) }
    val now = Calendar.getInstance()
    val selectedCalendar = remember { mutableStateOf(now) }

    // The day is set to 1 before the year and month change, so a lenient Calendar cannot roll a
    // day that is too large into the next month. The old day is then restored, capped at the new
    // month's length. For example, day 31 moved to February 2023 becomes min(31, 28) = 28.
    LaunchedEffect(currentDisplayYear, currentMonthData) {
        val day = now.get(Calendar.DAY_OF_MONTH)
        now.set(Calendar.DAY_OF_MONTH, 1)
        now.set(Calendar.YEAR, currentDisplayYear)
        now.set(Calendar.MONTH, currentMonthData.index)
        now.set(Calendar.DAY_OF_MONTH, minOf(day, now.getActualMaximum(Calendar.DAY_OF_MONTH)))
        selectedCalendar.value = now
    }

    // Move the selected month back into range when the displayed year reaches a bound
    LaunchedEffect(currentDisplayYear) {
        // For example, if minDate falls in March 2020, then minYear is 2020 and minMonth is 2.
        // Choosing 2020 while January is shown replaces January with months[2]. This effect also
        // runs on the first composition, so the starting month is checked against the bounds as
        // well.
        if (currentDisplayYear == minYear && currentMonthData.index < minMonth) {
            setCurrentMonthData(months[minMonth])
        } else if (currentDisplayYear == maxYear && currentMonthData.index > maxMonth) {
            setCurrentMonthData(months[maxMonth])
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        showMonthHeader(currentMonthData, currentDisplayYear)

        // weight(1f) gives the body the height left over by the header and the button row.
        Column(modifier = Modifier.weight(1f)) {
            Crossfade(targetState = showMonthList) { monthListVisible ->
                if (monthListVisible) {
                    Column {
                        Text(
                            text = currentDisplayYear.toString(),
                            modifier = Modifier
                                .padding(16.dp)
                                .clickable { setShowMonthList(false) },
                            color = accentColor
                        )
                        LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                            items(months.size) { index ->
                                val month = months[index]
                                // A month is disabled only in a boundary year. For example, with
                                // maxYear 2025 and maxMonth 5, indices 6 to 11 cannot be tapped in
                                // 2025 but can be in 2024.
                                val enabled = !(currentDisplayYear == minYear && month.index < minMonth) &&
                                    !(currentDisplayYear == maxYear && month.index > maxMonth)
                                Text(
                                    text = month.name,
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .clickable(enabled = enabled) { setCurrentMonthData(month) },
                                    color = if (month == currentMonthData) accentColor else textColor
                                )
                            }
                        }
                    }
                } else {
                    LazyColumn {
                        // There is one row for each year from minYear to maxYear inclusive, which
                        // gives 131 rows for the default range.
                        items(maxYear - minYear + 1) { offset ->
                            val year = minYear + offset
                            Text(
                                text = year.toString(),
                                modifier = Modifier
                                    .padding(16.dp)
                                    .clickable {
                                        // Changing the year starts both launched effects again
                                        // before the month grid reappears.
                                        setCurrentDisplayYear(year)
                                        setShowMonthList(true)
                                    },
                                color = if (year == currentDisplayYear) accentColor else textColor
                            )
                        }
                    }
                }
            }
        }

        // Confirm reports the Date held in selectedCalendar, which the first effect keeps in step
        // with the displayed month and year.
        showConfirmDialog(
            onPositiveClick = { listener.onConfirm(selectedCalendar.value.time) },
            onCancelClick = { listener.onCancel() },
            textColor = accentColor,
            negativeButtonTitle = negativeButtonTitle,
            positiveButtonTitle = positiveButtonTitle,
            fontSize = buttonFontSize
        )
    }
}
