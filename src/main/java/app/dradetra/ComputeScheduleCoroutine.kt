/*
 * Merges a new start–end slot for each selected day into the selected mode's schedule, after
 * removing slots that overlap it from both the instant and detection schedules. The merged state
 * is stored in the controller's dialogEvent. If anything overlapped, a main-thread dialog asks
 * before it is published; otherwise it is published at once. Publishing emits it on the view
 * lifecycle scope's IO dispatcher, stores sorted copies as the original schedules, then sets the
 * save button on the main thread.
 */
package app.dradetra

import kotlinx.coroutines.CoroutineScope

import androidx.appcompat.app.AlertDialog
import dalritor.applink.R
import app.camera.settings2.ScheduleSlotModel
import app.settings.ui.overlapsAny
import app.settings.ui.removeOverlapping
import app.settings.ui.sortSlots
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComputeScheduleCoroutine(private val viewModel: ScheduleController) {
    /** The form the controller launches it in: run in [scope]'s coroutine. */
    suspend operator fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Overlap checks use this snapshot's lists, not the copies being edited, so a slot removed for
     * one day is still seen when later days are checked.
     */
    suspend operator fun invoke() {
        val currentState = viewModel.uiStateFlow.value
        // Set if any selected day overlaps either schedule, and this decides whether confirmation
        // is asked.
        var hasConflict = false

        // The edits go to copies, so currentState stays unchanged until copy builds the new state.
        val updatedInstant = currentState.instantSchedule.toMutableList()
        val updatedDetection = currentState.detectionSchedule.toMutableList()

        // Drop existing slots that overlap the new ones from both schedules
        viewModel.scheduleState.selectedDays.forEach { day ->
            val newSlot = ScheduleSlotModel(day.toDouble(), viewModel.scheduleState.startTime, viewModel.scheduleState.endTime)
            if (newSlot.overlapsAny(currentState.instantSchedule, day.toDouble())) {
                hasConflict = true
                updatedInstant.removeOverlapping(newSlot)
            }
            if (newSlot.overlapsAny(currentState.detectionSchedule, day.toDouble())) {
                hasConflict = true
                updatedDetection.removeOverlapping(newSlot)
            }
        }

        // Add the new slots to the schedule of the selected mode
        val targetMutableList = if (viewModel.scheduleState.selectedMode.first == "instant") updatedInstant else updatedDetection
        // Additions run only after every removal pass has finished, so no removal sees the new
        // slots.
        viewModel.scheduleState.selectedDays.forEach { day ->
            targetMutableList.add(ScheduleSlotModel(day.toDouble(), viewModel.scheduleState.startTime, viewModel.scheduleState.endTime))
        }

        // targetMutableList is one of the two working lists, so these picks route it back to its
        // own mode, and the other list keeps only its removals.
        val finalInstantSchedule = if (viewModel.scheduleState.selectedMode.first == "instant") targetMutableList else updatedInstant
        val finalDetectionSchedule = if (viewModel.scheduleState.selectedMode.first == "instant") updatedDetection else targetMutableList

        // Kept on the controller rather than emitted here, so that the dialog's later button
        // callback can publish this state.
        viewModel.dialogEvent = currentState.copy(
            instantSchedule = finalInstantSchedule,
            detectionSchedule = finalDetectionSchedule,
            isModified = true
        )

        if (hasConflict) {
            withContext(Dispatchers.Main) {
                // Cancel closes the dialog without emitting, which leaves uiStateFlow and the
                // original schedules unchanged even though dialogEvent holds the merged state.
                AlertDialog.Builder(viewModel.fragment.requireContext(), R.style.AlertDialogStyle)
                    .setTitle(viewModel.stringProvider.getString2(R.string.replace_schedule_title))
                    .setMessage(viewModel.stringProvider.getString2(R.string.replace_schedule_message))
                    .setPositiveButton(viewModel.stringProvider.getString2(R.string.replace_schedule_replace)) { _, _ ->
                        viewModel.fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                            viewModel.uiStateFlow.emit(viewModel.dialogEvent)
                            viewModel.originalInstantSchedule = viewModel.dialogEvent.instantSchedule.sortSlots()
                            viewModel.originalDetectionSchedule = viewModel.dialogEvent.detectionSchedule.sortSlots()
                            withContext(Dispatchers.Main) {
                                viewModel.activityToolbar.setSaveEnabled(viewModel.hasUnsavedChanges())
                            }
                        }
                    }
                    .setNegativeButton(viewModel.stringProvider.getString2(R.string.replace_schedule_cancel), null)
                    .show()
            }
        } else {
            // Without an overlap, the same publishing as the replace button runs with no prompt.
            viewModel.fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                viewModel.uiStateFlow.emit(viewModel.dialogEvent)
                viewModel.originalInstantSchedule = viewModel.dialogEvent.instantSchedule.sortSlots()
                viewModel.originalDetectionSchedule = viewModel.dialogEvent.detectionSchedule.sortSlots()
                withContext(Dispatchers.Main) {
                    viewModel.activityToolbar.setSaveEnabled(viewModel.hasUnsavedChanges())
                }
            }
        }
    }
}
