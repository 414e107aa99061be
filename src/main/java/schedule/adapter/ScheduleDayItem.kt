/*
 * Day row wrapping a ScheduleDayModel; model returns that same object.
 */
package schedule.adapter

import app.schedule.ScheduleDayModel

class ScheduleDayItem(val scheduleDayModel: ScheduleDayModel) : ScheduleItem() {
    val model: ScheduleDayModel get() = scheduleDayModel
}
