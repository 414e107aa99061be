/*
 * Shows a full-width modal date picker limited to the years from minDate to maxDate, by default
 * one year ago through today. Confirming stores the chosen millis in pickerDateTime, flags
 * hasDataChanged, passes the value to onDateSelected, then hides the popup.
 */
package app.ui

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePicker(
    showPickerPopup: MutableState<Boolean>,
    pickerDateTime: MutableState<Long>,
    hasDataChanged: MutableState<Boolean>,
    minDate: LocalDate = LocalDate.now().minusYears(1L),
    maxDate: LocalDate = LocalDate.now(),
    onDateSelected: (Long) -> Unit = {},
) {
    Dialog(
        onDismissRequest = { showPickerPopup.value = false },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // yearRange bounds only the years offered, not the days, so with a minDate in March the
        // earlier months of that year stay reachable.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = pickerDateTime.value,
            yearRange = minDate.year..maxDate.year,
        )
        Column {
            DatePicker(state = datePickerState)
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let {
                    pickerDateTime.value = it
                    hasDataChanged.value = true
                    onDateSelected(it)
                }
                showPickerPopup.value = false
            }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}
