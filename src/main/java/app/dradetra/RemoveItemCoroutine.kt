/*
 * Removes the slot with the current start and end times, for each selected day, from the selected
 * mode's schedule and publishes the result. Unlike adding, it emits directly in the caller's
 * coroutine. It also re-emits scheduleState and stores sorted copies as the original schedules
 * before updating the save button.
 */
package app.dradetra

import app.camera.settings2.ScheduleSlotModel
import app.settings.ui.sortSlots
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveItemCoroutine(private val viewModel: ScheduleController) {
    suspend operator fun invoke() {
        val currentState = viewModel.uiStateFlow.value
        val targetMutableList = (if (viewModel.scheduleState.selectedMode.first == "instant") currentState.instantSchedule else currentState.detectionSchedule).toMutableList()
        viewModel.scheduleState.selectedDays.forEach { day ->
            val slotToDelete = ScheduleSlotModel(day.toDouble(), viewModel.scheduleState.startTime, viewModel.scheduleState.endTime)
            // MutableList.remove drops only the first element equal to this slot and does nothing
            // when none is equal, so overlapping but unequal slots stay.
            targetMutableList.remove(slotToDelete)
        }

        val finalInstantSchedule = if (viewModel.scheduleState.selectedMode.first == "instant") targetMutableList else currentState.instantSchedule
        val finalDetectionSchedule = if (viewModel.scheduleState.selectedMode.first == "instant") currentState.detectionSchedule else targetMutableList

        viewModel.dialogEvent = currentState.copy(
            instantSchedule = finalInstantSchedule,
            detectionSchedule = finalDetectionSchedule,
            isModified = true
        )
        viewModel.uiStateFlow.emit(viewModel.dialogEvent)
        viewModel.scheduleStateFlow.emit(viewModel.scheduleState)
        viewModel.originalInstantSchedule = viewModel.dialogEvent.instantSchedule.sortSlots()
        viewModel.originalDetectionSchedule = viewModel.dialogEvent.detectionSchedule.sortSlots()
        // Only the toolbar update is switched to the main thread.
        withContext(Dispatchers.Main) {
            viewModel.activityToolbar.setSaveEnabled(viewModel.hasUnsavedChanges())
        }
    }
}
