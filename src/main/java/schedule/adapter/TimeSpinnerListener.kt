/*
 * Reacts to a pick in one day row's time spinner by writing the picked ScheduleTimeModel into that
 * row's day model. It then asks the adapter's changeListener, if set, to update the save button,
 * and logs the choice. spinnerKind 0 targets dateStart and any other value targets dateEnd.
 */
package schedule.adapter

import app.schedule.ScheduleTimeModel
import app.schedule.holders.DayScheduleViewHolder
import composeui.SpinnerListener
import dalritor.applink.base.widget.spinner.ComposeSpinner

class TimeSpinnerListener(val adapter: ScheduleAdapter,
        private val holder: DayScheduleViewHolder, val spinnerKind: Int) : SpinnerListener {

    override fun onItemSelected(parent: ComposeSpinner, position: Int) {
        // 0 = start time spinner, 1 = end time spinner
        when(spinnerKind){
            0 -> {
                // The picked object itself is stored, not a copy, and the row is found by the
                // holder's current position, so it follows the holder when it is recycled to
                // another day.
                val selItem = parent.selectedItem as ScheduleTimeModel
                val item: ScheduleDayItem = adapter.getItem(holder.bindingAdapterPosition) as ScheduleDayItem
                item.scheduleDayModel.dateStart = selItem
                val typeInfo = "onItemSelected by day scheduleDayStartTimeSpinner- "
                adapter.changeListener?.updateSaveButton()
                adapter.logger.debug("$typeInfo Day position:${holder.bindingAdapterPosition} - Item position: $position Time: ${selItem.formattedTime}")
            }
            else -> {
                val selItem = parent.selectedItem as ScheduleTimeModel
                val item: ScheduleDayItem = adapter.getItem(holder.bindingAdapterPosition) as ScheduleDayItem
                item.scheduleDayModel.dateEnd = selItem

                val typeInfo = "onItemSelected by day scheduleDayEndTimeSpinner-"
                adapter.changeListener?.updateSaveButton()
                adapter.logger.debug("$typeInfo Day position:${holder.bindingAdapterPosition} - position: $position Time: ${selItem.formattedTime}")
            }
        }

    }

    /**
     * Dismissal changes nothing for either kind.
     */
    override fun onSpinnerDismissed(parent: ComposeSpinner) {
        when(spinnerKind){
            0 -> {  }
            else -> {  }
        }
    }

}
