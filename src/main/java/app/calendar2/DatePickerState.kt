package app.calendar2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

/**
 * State holder for the inline date picker.
 *
 * @param initialDate The date to pre-select when the picker first opens.
 * @param yearRange   The range of calendar years available for navigation.
 */
class DatePickerState internal constructor(
    initialDate: LocalDate,
    val yearRange: IntRange
) {
    /**
     * Only this package can write the selection; outside code reads it through selectedDateValue.
     */
    internal val selectedDate: MutableState<LocalDate> = mutableStateOf(initialDate)
    private val expanded: MutableState<Boolean> = mutableStateOf(false)

    /** The currently selected date. */
    val selectedDateValue: LocalDate get() = selectedDate.value

    /** The same date, as the date field's effect reads it. */
    fun getSelectedDate(): LocalDate = selectedDateValue
}
