/*
 * Feeds a RecyclerView with schedule rows: one header row showing start and end labels, plus one
 * row per day with a clickable day label and start and end time spinners. Rows arrive through
 * setItemList or submitList and are mapped to view type 0 for a header or 1 for any other row.
 * onBindViewHolder copies each day model's selection and times into the views. Edits flow back the
 * other way: a label click flips the model's selected flag and rebinds the row, and
 * TimeSpinnerListener writes picked times into the model, both notifying changeListener.
 */
package schedule.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.holders.DayScheduleViewHolder
import app.schedule.holders.HeaderScheduleViewHolder
import app.schedule.holders.ScheduleItemViewHolder
import listeners.ChangeListener
import app.logging.LogLevel
import app.logging.Logger2
import app.schedule.ScheduleDayModel
import app.schedule.ScheduleTimeModel
import app.settings.ScheduleModel
import options.TimeOptions
import dalritor.applink.settings.R
import app.ui2.ContextUtils

/**
 * timePickerHelper supplies every day row's spinner entries, items for the start spinner and
 * altItems for the end spinner, and these are reloaded on each bind.
 */
class ScheduleAdapter(val timePickerHelper: ScheduleModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; indexes here are the RecyclerView positions used by getItem, the
     * click handler and TimeSpinnerListener.
     */
    var items: ArrayList<ScheduleItem> = arrayListOf()
    var changeListener: ChangeListener? = null

    /** Sets [changeListener]: the name that the schedule screen's controller calls. */
    fun setScheduleDayTimeListener(listener: ChangeListener) {
        changeListener = listener
    }
    /**
     * When true, binding disables the day label and both spinners of a day row; it only affects
     * rows bound after the change.
     */
    var disabled: Boolean = false

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        logger.debug("ScheduleAdapter init()")

    }
    /** The rows, as the schedule screen reads them. */
    val list: List<ScheduleItem> get() = items

    /** Shows [rows] (a header, then the days) in place of the current rows. */
    fun setItemList(rows: List<Any>) {
        // Each element is cast to ScheduleItem, so any other type throws ClassCastException; items
        // becomes a new list, not the caller's.
        items = rows.mapTo(ArrayList()) { it as ScheduleItem }
        notifyDataSetChanged()
    }

    /** The rows under the name the schedule's view updater uses. */
    fun submitList(rows: List<Any>) = setItemList(rows)

    fun getItem(position: Int): ScheduleItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Header rows give 0 and all others 1; onCreateViewHolder inflates by these two numbers and
     * throws for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is ScheduleHeaderItem -> 0
            else -> 1
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ScheduleItemViewHolder
        when(holder){
            is HeaderScheduleViewHolder -> {
                val item : ScheduleHeaderItem = getItem(position) as ScheduleHeaderItem
                with(holder.binding) {
                    scheduleHeaderStart.text = item.start
                    scheduleHeaderEnd.text = item.end
                }
            }
            is DayScheduleViewHolder -> {
                val item : ScheduleDayItem = getItem(position) as ScheduleDayItem
                val startListener = holder.startTimeAdapter
                val endListener = holder.endTimeAdapter
                // Holders are recycled, so both spinner lists are emptied and refilled on every
                // bind instead of keeping an earlier row's entries.
                startListener.clearItems()
                startListener.addItems(timePickerHelper.items)
                endListener.clearItems()
                endListener.addItems(timePickerHelper.altItems)
                var disableAll = this.disabled

                val selected = item.scheduleDayModel.selected
                var thumb = -1
                var dayTextColor = -1
                if(selected) {
                    thumb = R.drawable.schedule_day_selected
                    dayTextColor = R.color.repo_white
                }
                else {
                    thumb = R.drawable.schedule_day_not_selected
                    dayTextColor = R.color.repo_text_inactive
                }
                val binding = holder.binding
                with(binding) {
                    scheduleDayTxt.text = item.scheduleDayModel.day
                    if(disableAll){
                        scheduleDayTxt.isEnabled = false
                        scheduleDayStarttimeSpinner.isEnabled = false
                        scheduleDayEndtimeSpinner.isEnabled = false
                    }
                    else {
                        scheduleDayTxt.isEnabled = true
                        // With the adapter enabled, the label stays clickable but the spinners
                        // take input only while the day is selected.
                        scheduleDayStarttimeSpinner.isEnabled = selected
                        scheduleDayEndtimeSpinner.isEnabled = selected
                    }
                    scheduleDayTxt.background = scheduleDayTxt.resources.getDrawable(thumb, null)
                    scheduleDayTxt.setTextColor(scheduleDayTxt.resources.getColor(dayTextColor, null))
                    if(item.scheduleDayModel.selected) {
                        // The start index equals dateStart.minutes, while the end index is
                        // dateEnd.minutes minus one: minutes 5 selects end entry 4, and minutes 0
                        // gives -1, which falls back to the last end entry.
                        scheduleDayStarttimeSpinner.setSelection(item.scheduleDayModel.dateStart.minutes)
                        val endTimeIdx = item.scheduleDayModel.dateEnd.minutes - 1
                        if(endTimeIdx < 0)  scheduleDayEndtimeSpinner.setSelection(holder.endTimeAdapter.items.size-1)
                        else                scheduleDayEndtimeSpinner.setSelection(endTimeIdx)
                    }
                    else {
                        // An unselected day shows the first start entry and the last end entry.
                        scheduleDayStarttimeSpinner.setSelection(0)
                        scheduleDayEndtimeSpinner.setSelection(holder.endTimeAdapter.items.size-1)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = with(ContextUtils) { parent.context.inflateViewInto(R.layout.camerasettings_schedule_item_header, parent) }
                HeaderScheduleViewHolder(view)
            }
            1 -> {
                val view = with(ContextUtils) { parent.context.inflateViewInto(R.layout.camerasettings_schedule_item_day, parent) }

                val vh = DayScheduleViewHolder(view)

                val startAdapter = TimeOptions(1)
                val endAdapter = TimeOptions(1)

                val binding = vh.binding
                binding.scheduleDayTxt.setOnClickListener {
                    // The position is read at click time, not captured here, because this holder
                    // is later reused for other rows.
                    val position = vh.bindingAdapterPosition
                    val model: ScheduleDayModel = (getItem(position) as ScheduleDayItem).scheduleDayModel
                    model.selected = !model.selected
                    notifyItemChanged(position)
                    val changeListener1 = changeListener
                    if (changeListener1 != null) {
                        changeListener1.selectionChanged()
                    }
                    logger.debug("performDispatchClick "+vh.bindingAdapterPosition)
                }

                vh.startTimeAdapter = startAdapter
                vh.endTimeAdapter = endAdapter

                binding.scheduleDayStarttimeSpinner.setAdapter(startAdapter)
                binding.scheduleDayEndtimeSpinner.setAdapter(endAdapter)

                // Kind 0 makes the listener write dateStart and kind 1 dateEnd, of whichever row
                // the holder is bound to when a time is picked.
                binding.scheduleDayStarttimeSpinner.addItemSelectedListener(TimeSpinnerListener(this, vh, 0))
                binding.scheduleDayEndtimeSpinner.addItemSelectedListener(TimeSpinnerListener(this, vh, 1))
                vh
            }
            else -> throw RuntimeException("Unknown type:$viewType")
        }
    }

    /**
     * Stores a copy of timeModel as the day's end or start time, so later changes to timeModel
     * don't reach the row; dayPos 0 and below are ignored, and no rebind is requested.
     */
    fun updateTime(timeModel: ScheduleTimeModel, isEnd: Boolean, dayPos: Int) {
        if (dayPos > 0) {
            val item = getItem(dayPos) as ScheduleDayItem
            when (isEnd) {
                true ->
                    item.scheduleDayModel.dateEnd = timeModel.copy()
                false ->
                    item.scheduleDayModel.dateStart = timeModel.copy()
            }
        }
    }

    /**
     * Returns the day rows in display order in a new list without the header; the ScheduleDayItem
     * objects are shared with the adapter, so model edits show in both.
     */
    fun getDayItems(): ArrayList<ScheduleDayItem> {
        val response: ArrayList<ScheduleDayItem> = arrayListOf()
        this.items.forEach { item->
            when (item) {
                is ScheduleHeaderItem -> Unit
                is ScheduleDayItem -> {
                    response.add(item)
                }
            }
        }
        return response

    }
}
