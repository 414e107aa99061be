/*
 * Applies a time picked in the week spinners to every day row, where mode 0 writes it as each
 * row's start time and any other mode as its end time. Rows change only while the week switch is
 * on, but every row is redrawn and the Save state rechecked either way.
 */
package app.dradetra

import app.schedule.ScheduleTimeModel
import dalritor.applink.base.widget.spinner.ComposeSpinner
import composeui.SpinnerListener

class ScheduleSpinnerListener(
    private val controller: CameraSettingsScheduleController,
    private val mode: Int,
) : SpinnerListener {
    override fun onItemSelected(parent: ComposeSpinner, position: Int) {
        when (mode) {
            0 -> {
                // dayAllOffListener
                val selectedModel = parent.selectedItem as ScheduleTimeModel

                // adapter positions are offset by one
                controller.scheduleAdapter.getDayItems().forEachIndexed { index, _ ->
                    if (controller.cameraSettingsScheduleFragment.binding.camerasettingsScheduleWeekSwitch.isChecked) {
                        // Day index i sits at adapter position i + 1 behind the header, so Sunday
                        // at index 0 is position 1.
                        controller.scheduleAdapter.updateTime(selectedModel, false, index + 1)
                    }
                    controller.scheduleAdapter.notifyItemChanged(index + 1)
                }
                // Rechecks Save, since the new times may now differ from the saved ranges.
                controller.updateSaveButton()
                controller.logger.debug("onItemSelected -- position: $position ")
            }
            else -> {
                // dayAllOnListener
                val selectedModel = parent.selectedItem as ScheduleTimeModel
                controller.scheduleAdapter.getDayItems().forEachIndexed { index, _ ->
                    if (controller.cameraSettingsScheduleFragment.binding.camerasettingsScheduleWeekSwitch.isChecked) {
                        controller.scheduleAdapter.updateTime(selectedModel, true, index + 1)
                    }
                    controller.scheduleAdapter.notifyItemChanged(index + 1)
                }
                controller.updateSaveButton()
                controller.logger.debug("onItemSelected -- position: $position ")
            }
        }
    }

    /**
     * Dismissing the spinner does nothing in either mode.
     */
    override fun onSpinnerDismissed(parent: ComposeSpinner) {
        when (mode) {
            0 -> Unit

            else -> Unit
        }
    }
}
