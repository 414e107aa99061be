/*
 * Holds a start date, an end date and an enabled flag as three observable states, so composables
 * reading them recompose when one is set. The flag starts as true. The getters hand out the stored
 * state objects themselves.
 */
package app.ui.actions;

import java.time.LocalDate;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

public final class DateRangeState {
    public final MutableState start;
    public final MutableState end;
    public final MutableState active;

    public DateRangeState(LocalDate startDate, LocalDate endDate) {
        this.start = ComposerUtils.mutableStateOf(startDate);
        this.end = ComposerUtils.mutableStateOf(endDate);
        this.active = ComposerUtils.mutableStateOf(Boolean.TRUE);
    }

    // The states under the names that the calendar's click actions read.
    public final MutableState<LocalDate> getStartDateState() {
        return this.start;
    }

    public final MutableState<LocalDate> getEndDateState() {
        return this.end;
    }

    public final MutableState getEnabledState() {
        return this.active;
    }

    /**
     * Unwraps the start state's current value, so callers see updates made through
     * getStartDateState.
     */
    public final LocalDate getStartDate() {
        return (LocalDate)this.start.getValue();
    }
}
