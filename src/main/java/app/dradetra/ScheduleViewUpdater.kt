/*
 * Fills the schedule screen from a loaded CameraSettingsModel. It sets the week switch and builds
 * hour lists in the camera's 12- or 24-hour format for the time picker helper and both spinners.
 * It then picks spinner positions and builds rows from the first seven schedule entries: a header,
 * then one item per day with slots. Finally the rows go to the adapter and the helper's pending
 * ranges are rebuilt.
 */
package app.dradetra

import dalritor.applink.R
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.TextValue
import app.camera.settings2.checkSettingId
import app.schedule.ScheduleTimeModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import schedule.adapter.ScheduleHeaderItem
import java.time.format.DateTimeFormatter
import java.util.Locale

class ScheduleViewUpdater(
    private val presenter: CameraSettingsScheduleController,
    private val weekEnabled: Boolean,
    private val schedule: CameraSettingsModel,
    private val days: ArrayList<String>,
    private val items: ArrayList<Any>,

    ) : suspend (CoroutineScope) -> Unit {

    /** The form the schedule-state collector builds: the day names, an empty row list and no continuation. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        presenter: CameraSettingsScheduleController,
        weekEnabled: Boolean,
        schedule: CameraSettingsModel,
        days: ArrayList<String?>,
        items: ArrayList<String>,
        continuation: Continuation<*>?,
    ) : this(presenter, weekEnabled, schedule, days as ArrayList<String>, items as ArrayList<Any>)

    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.fragment.binding.camerasettingsScheduleWeekSwitch.isChecked = weekEnabled
        presenter.onWeekSwitchChanged()
        checkSettingId("timeFormat")
        // Any other value, such as 12.0, gives the 12-hour pattern; a missing or non-Double value
        // makes the cast throw.
        val is24Hour = (schedule.settings[TextValue("timeFormat")] as Double) == 24.0
        val timeItems = ArrayList<ScheduleTimeModel>()
        // Start list: index i holds hour i with value i, for i from 0 to 23, so a start hour is
        // also its spinner index.
        for (i in 0 until 24) {
            val formatted = (
                    if (is24Hour) DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
                    else DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
                    ).format(presenter.timePickerHelper.timeAt(i, 0))
            timeItems.add(ScheduleTimeModel(formatted, i)) // i is hour
        }
        presenter.timePickerHelper.items.clear()
        presenter.timePickerHelper.items.addAll(timeItems)

        val altTimeItems = ArrayList<ScheduleTimeModel>()
        // End list is shifted by one hour: index k holds time k+1:00 with value k+1, except index
        // 23, built from timeAt(23, 59) with value 0.
        for (i in 0 until 24) {
            val timeValue = presenter.timePickerHelper.timeAt(
                if (i == 23) 23 else i + 1,
                if (i == 23) 59 else 0
            )
            val formatted = (
                    if (is24Hour) DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
                    else DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)
                    ).format(timeValue)
            altTimeItems.add(ScheduleTimeModel(formatted, if (i == 23) 0 else i + 1))
        }

        presenter.timePickerHelper.altItems.clear()
        presenter.timePickerHelper.altItems.addAll(altTimeItems)
        presenter.startTimeOptions.clearItems()
        presenter.startTimeOptions.addItems(presenter.timePickerHelper.items)
        presenter.endTimeOptions.clearItems()
        presenter.endTimeOptions.addItems(presenter.timePickerHelper.altItems)

        checkSettingId("schedule")
        val scheduleData = schedule.settings[TextValue("schedule")] as List<List<Int>>
        // subList(0, 7) needs at least seven entries, and zip stops at the shorter of days and
        // those seven.
        val pairs = days.zip(scheduleData.subList(0, 7))
        val title = presenter.stringProvider.getString(R.string.camerasettings_schedule_advanced_explaination_1_title)
        val text = presenter.stringProvider.getString(R.string.camerasettings_schedule_advanced_explaination_1_description)

        items.add(ScheduleHeaderItem(title, text))

        if (weekEnabled) {
            // Week mode reads only the first day's slots. Slot 0 is used directly as the start
            // index; an end of 18 selects index 17, the entry with value 18, and an end of 0
            // selects the last entry.
            presenter.fragment.binding.camerasettingsScheduleStarttimeSpinner.setSelection(pairs.first().second[0])
            if(pairs.first().second[1] == 0) {
                presenter.fragment.binding.camerasettingsScheduleEndtimeSpinner.setSelection(presenter.endTimeOptions.items.size -1)
            }else{
                presenter.fragment.binding.camerasettingsScheduleEndtimeSpinner.setSelection(pairs.first().second[1] -1)
            }

            for(day in pairs){
                if(day.second.isNotEmpty()){
                    presenter.addDayItem(items, day, true)
                }
            }

        }else{
            // Without week mode both spinners show the full day, first start and last end. A day's
            // flag is false when either of its first two slots is 24.
            presenter.fragment.binding.camerasettingsScheduleStarttimeSpinner.setSelection(0)
            presenter.fragment.binding.camerasettingsScheduleEndtimeSpinner.setSelection(presenter.endTimeOptions.items.size -1)
            for(day in pairs){
                if(day.second.isNotEmpty()){
                    presenter.addDayItem(items, day, day.second[0] != 24 && day.second[1] != 24)
                }
            }
        }

        if (items.isNotEmpty()) {
            presenter.scheduleAdapter.submitList(items)
            // buildRanges runs after the adapter has the rows, and its result is stored as
            // pending.
            presenter.timePickerHelper.pending = presenter.timePickerHelper.buildRanges()
        }
    }
}
