/*
 * Shows a full-width modal date picker seeded from pickerDate; confirming writes the chosen date
 * back into the shared states and hides the popup by clearing showPickerPopup.
 */
@file:JvmName("DatePickerPopupUtils")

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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerPopup(
    pickerDate: MutableState<Long>,
    showPickerPopup: MutableState<Boolean>,
    hasDataChanged: MutableState<Boolean>,
) {
    // Back press and outside taps are turned off, so the OK button is how the user leaves the
    // picker.
    Dialog(
        onDismissRequest = { showPickerPopup.value = false },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The picker's selection, in milliseconds, starts at pickerDate's current value.
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = pickerDate.value)
        Column {
            DatePicker(state = datePickerState)
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let {
                    pickerDate.value = it
                    hasDataChanged.value = true
                }
                showPickerPopup.value = false
            }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}
