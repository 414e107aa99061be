/*
 * Renders the schedule editor inside a bottom sheet and keeps three validation flags for it:
 * whether the time range runs forward, whether the schedule may be saved, and whether it still
 * equals the default. Every recomposition recomputes the flags from the incoming state. The
 * remembered updateValidation lambda recomputes them again when a child control calls it back.
 * User actions leave only through onEventHandler; the composable reads the schedule models but
 * does not edit them. Plain helpers compare and validate schedule models, and two extensions make
 * read-only snapshots of lists and maps.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.actions.CreationScheduleScreen
import app.camera.actions.ModeSelector
import app.color.LabelConstants
import app.dradetra.CreationScheduleBottomSheetStateModel
import app.dradetra.DradeTraBottomSheetStateModel
import app.dradetra.ScheduleUiState
import app.theme.ColorPalette
import java.util.Collections
import java.util.Locale

/**
 * uiState supplies only the time format here; defaultCreationScheduleState is the baseline for the
 * discard button; isNdLabel picks the format when timeFormat is neither 12.0 nor 24.0.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreationScheduleBottomSheetContent(
    onEventHandler: (CreationScheduleBottomSheetEvent) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    uiState: ScheduleUiState<DradeTraBottomSheetStateModel>,
    defaultCreationScheduleState: ScheduleUiState<CreationScheduleBottomSheetStateModel>,
    creationScheduleUiState: ScheduleUiState<CreationScheduleBottomSheetStateModel>,
    isNdLabel: Boolean,
    modifier: Modifier
) {
    //czy wybrano dni przy poprawnym zakresie czasu
    var isModeValid by remember {
        mutableStateOf(true)
    }

    //czy harmonogram jest taki sam jak domyślny
    var isScheduleUnchanged by remember {
        mutableStateOf(true)
    }

    //czy koniec zakresu czasu jest późniejszy niż jego początek
    var isTimeRangeValid by remember {
        mutableStateOf(true)
    }

    // Recomputed on every recomposition, so the remembered value matters only between a write from
    // updateValidation and the next recomposition.
    isTimeRangeValid =
        isValidTimeRange(creationScheduleUiState.stateModel)

    // Since != binds tighter than &&, the flag flips only when the range is valid and the flag
    // disagrees with whether any days are selected. For example, a flag of true with no days and a
    // valid range gives true != false, so it flips to false. With an invalid range it keeps its
    // old value here.
    if (isModeValid != creationScheduleUiState.stateModel.selectedDays.isNotEmpty() && isTimeRangeValid) {
        isModeValid = !isModeValid
    }

    // Recomputed each recomposition so the discard button follows the latest schedule without
    // waiting for a callback.
    isScheduleUnchanged =
        isSameCreationSchedule(
            defaultCreationScheduleState.stateModel,
            creationScheduleUiState.stateModel
        )

    //ponowne wyliczenie stanów walidacji po zmianie harmonogramu
    val updateValidation: () -> Unit = remember(
        key1 = creationScheduleUiState,
        key2 = defaultCreationScheduleState
    ) {
        {
            // The remember keys rebuild this lambda whenever either state object changes, so it
            // never reads a stale captured schedule. Children call it through their dismiss
            // parameter to refresh the flags at once.
            isTimeRangeValid = isValidTimeRange(creationScheduleUiState.stateModel)
            isModeValid =
                creationScheduleUiState.stateModel.selectedDays.isNotEmpty() && isTimeRangeValid
            isScheduleUnchanged = isSameCreationSchedule(
                defaultCreationScheduleState.stateModel,
                creationScheduleUiState.stateModel
            )
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Two equal-weight spacers center a 30×4 dp rounded bar across the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 4.dp)
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(
                        color = ColorPalette.onSecondary,
                        shape = CircleShape
                    )
                    .width(30.dp)
                    .height(4.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 26.dp, top = 26.dp, end = 26.dp, bottom = 4.dp)
        ) {
            // Seven selector groups, indexed 1 to 7, share the same state, event handler and
            // validation callback; the spacers between them spread them evenly.
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                1,
                updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                2,
                updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                3,
                updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                4,
                updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                5,
                updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                6,
                updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
            ScheduleTimeSelectorGroup(
                uiState,
                creationScheduleUiState,
                onEventHandler,
                7,
                updateValidation
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 26.dp, top = 4.dp, end = 26.dp, bottom = 4.dp)
        ) {
            CreationScheduleScreen(
                creationScheduleUiState = creationScheduleUiState,
                selectedTimeFormat = when (uiState.stateModel.timeFormat) {
                    12.0 -> LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_12
                    24.0 -> LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_24
                    else -> {
                        if (isNdLabel) {
                            LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_24

                        } else {
                            LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_12
                        }
                    }
                },
                creationScheduleModeLabel = localizedStrings().getString(2131951897),
                onEvent = onEventHandler,
                isStartTime = true,
                dismiss = updateValidation,
                isRedText = !isTimeRangeValid
            )
            Spacer(modifier = Modifier.weight(1f))
            CreationScheduleScreen(
                creationScheduleUiState = creationScheduleUiState,
                selectedTimeFormat = when (uiState.stateModel.timeFormat) {
                    // Same fallback rule as the first picker, but choosing the unit labels.
                    12.0 -> LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_UNIT_12
                    24.0 -> LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_UNIT_24
                    else -> {
                        if (isNdLabel) {
                            LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_UNIT_24
                        } else {
                            LabelConstants.CREATION_SCHEDULE_TIME_FORMAT_UNIT_12
                        }
                    }
                },
                creationScheduleModeLabel = localizedStrings().getString(2131951892),
                onEvent = onEventHandler,
                dismiss = updateValidation, isRedText = !isTimeRangeValid
            )
        }
        // The error text shows under the pickers only while the range is invalid and disappears on
        // the next recomposition once it is valid.
        if (!isTimeRangeValid) {
            TimeRangeErrorText()
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 26.dp, end = 26.dp)
        ) {
            // The mode selector also calls updateValidation on dismiss, so choosing a mode
            // refreshes the flags.
            ModeSelector(
                creationScheduleUiState = creationScheduleUiState,
                label = LabelConstants.CREATION_SCHEDULE_MODES,
                selectLabel = localizedStrings().getString(R.string.selectMode),
                onEvent = onEventHandler,
                dismiss = updateValidation
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(26.dp)
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // The discard button receives isScheduleUnchanged as isValid; the save button below
            // receives isModeValid, which requires selected days and a forward time range.
            BottomSheetLayouts(
                creationScheduleUiState = creationScheduleUiState,
                label = localizedStrings().getString(R.string.titleDiscardChanges).uppercase(Locale.ROOT),
                isReset = true,
                onEvent = onEventHandler,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                isValid = isScheduleUnchanged
            )
            BottomSheetLayouts(
                creationScheduleUiState = creationScheduleUiState,
                label = localizedStrings().getString(R.string.titleSave).uppercase(Locale.ROOT),
                isReset = false,
                onEvent = onEventHandler,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                isValid = isModeValid
            )
        }
    }
}

/**
 * Only start time, end time, selected days and mode are compared, each with equals, so any other
 * field of the model is ignored. A difference in any one of the four gives false.
 */
fun isSameCreationSchedule(
    defaultCreationScheduleBottomSheetStateModel: CreationScheduleBottomSheetStateModel,
    modifiedCreationScheduleBottomSheetStateModel: CreationScheduleBottomSheetStateModel
): Boolean {
    return defaultCreationScheduleBottomSheetStateModel.startTime == modifiedCreationScheduleBottomSheetStateModel.startTime
            && defaultCreationScheduleBottomSheetStateModel.endTime == modifiedCreationScheduleBottomSheetStateModel.endTime
            && defaultCreationScheduleBottomSheetStateModel.selectedDays == modifiedCreationScheduleBottomSheetStateModel.selectedDays
            && defaultCreationScheduleBottomSheetStateModel.selectedMode == modifiedCreationScheduleBottomSheetStateModel.selectedMode
}

fun isValidTimeRange(creationScheduleModel: CreationScheduleBottomSheetStateModel): Boolean {
    // The end must be strictly later on the same day. For 9:30 to 9:45 the hours match and 45 > 30
    // gives true. Equal times such as 9:30 to 9:30 give false, as do ranges across midnight such
    // as 22:00 to 02:00.
    return (creationScheduleModel.endTime.hours == creationScheduleModel.startTime.hours && creationScheduleModel.endTime.minutes > creationScheduleModel.startTime.minutes)
            || creationScheduleModel.endTime.hours > creationScheduleModel.startTime.hours
}

//niemodyfikowalna kopia listy
fun <T> List<T>.toImmutableList(): List<T> {
    // An empty list maps to the shared emptyList, and one element goes into a singleton. Larger
    // lists are copied into a new ArrayList before wrapping, so later edits to the source list do
    // not show through.
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

//niemodyfikowalna kopia mapy z zachowaniem kolejności
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> {
    // Larger maps are copied into a LinkedHashMap, which keeps the source's iteration order,
    // before wrapping, so later edits to the source do not show through.
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
