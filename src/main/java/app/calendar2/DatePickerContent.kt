/*
 * Shows a date picker panel whose picks go into a working Calendar copy, calRef, rather than into
 * timeProviderState. Confirming stores that copy back into timeProviderState, closes this picker,
 * opens the time picker and reports the Calendar to onDateSelected. Dismissing only closes the
 * picker.
 */
package app.calendar2

import dalritor.applink.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.DatePickerContent
import java.time.LocalDate
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * initYear and endYear are full dates, and days before the first or after the second are marked
 * invalid.
 */
@Composable
fun datePickerContent(
    timeProviderState: MutableState<java.util.Calendar>,
    onDateSelected: (Calendar) -> Unit,
    showPickerState: MutableState<Boolean>,
    initYear: LocalDate,
    endYear: LocalDate,
    showTimePickerState: MutableState<Boolean>
) {
    // Reading or assigning dateState goes through timeProviderState.value, so the assignment on
    // confirm updates the shared state.
    var dateState by timeProviderState

    Box(
        modifier = Modifier
            .background(colorResource(R.color.bottom_sheet))
            .fillMaxWidth(0.7f)
            .fillMaxHeight(0.7f)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Working copy that receives the picked date until it is confirmed
            val calRef = remember { Ref.ObjectRef<Calendar>() }
            // Starts from a copy of dateState. It holds a picked date only after
            // the picker's selection callback has fired.
            if (calRef.element == null) calRef.element = dateState.clone() as Calendar
            // Built from the stored dateState, not from calRef. The +1 turns Calendar's 0-based
            // month into LocalDate's 1 to 12.
            val selectedDate = LocalDate.of(
                dateState.get(Calendar.YEAR),
                dateState.get(Calendar.MONTH) + 1,
                dateState.get(Calendar.DAY_OF_MONTH)
            )

            // weight(1f) gives the picker all the height left above the buttons.
            Column(modifier = Modifier.weight(1f)) {
                // Keyed on both bounds, so the predicate is rebuilt only when a bound changes. A
                // date equal to either bound counts as valid.
                val isValid = remember(initYear, endYear) {
                    { d: LocalDate -> !d.isBefore(initYear) && !d.isAfter(endYear) }
                }
                // Each pick runs updateCalendar, which writes only into calRef and takes the hour
                // from timeProviderState.
                DatePickerContent(
                    selectedDate = selectedDate,
                    onDateChanged = null,
                    isDateValid = isValid,
                    modifier = null,
                    onDateSelected = updateCalendar(calRef, timeProviderState)
                )
            }

            // On confirm, the working Calendar itself is stored into dateState before the pickers
            // are switched and the same object is passed to onDateSelected.
            StandardConfirmDialog(
                onConfirm = {
                    dateState = calRef.element
                    showPickerState.value = false
                    showTimePickerState.value = true
                    onDateSelected(calRef.element)
                },
                onDismiss = remember(showPickerState) { { showPickerState.value = false } },
                backgroundColor = colorResource(R.color.standard_card_background),
                dismissText = stringResource(R.string.confirm_dialog_cancel),
                confirmText = stringResource(R.string.confirm_dialog_confirm),
                btnTextFontSize = 18.sp
            )
        }
    }
}
