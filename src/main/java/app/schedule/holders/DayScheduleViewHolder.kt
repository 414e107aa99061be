package app.schedule.holders

import android.view.View

import options.TimeOptions

import dalritor.applink.settings.databinding.CamerasettingsScheduleItemDayBinding

/**
 * The binding is made once per holder, so rebinding a recycled row reuses the same inflated views.
 */
class DayScheduleViewHolder(root: View) : ScheduleItemViewHolder(root) {
    val binding: CamerasettingsScheduleItemDayBinding = CamerasettingsScheduleItemDayBinding.bind(root)
    /**
     * Both filter lists start null and are attached later, so callers must null-check them.
     */
    var firstFilterList: TimeOptions? = null
    var secondFilterList: TimeOptions? = null

    // The start and end time lists under the names the schedule adapter uses; it sets both when it
    // builds the holder.
    var startTimeAdapter: TimeOptions
        get() = requireNotNull(firstFilterList)
        set(value) { firstFilterList = value }
    var endTimeAdapter: TimeOptions
        get() = requireNotNull(secondFilterList)
        set(value) { secondFilterList = value }
}
