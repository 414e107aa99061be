/*
 * Turns a dropdown's (item, position) selection into a call of onChanged with a new TextValue
 * built from settingId.
 */
package app.settings.ui2

import camera.settings.DisplayText
import app.camera.settings2.TextValue
import app.schedule.ScheduleTimeModel

// Passes the selected item on to onChanged, tagged with the setting id
class ListItemCallback(
    private val onChanged: (TextValue, Any) -> Unit,
    private val settingId: String,
    private val type: Int
) : (Any, Int) -> Unit {
    override fun invoke(item: Any, position: Int) {
        // Types 0 and 1 require a DisplayText and any other type a ScheduleTimeModel; a mismatched
        // item throws ClassCastException, and position is ignored.
        when (type) {
            0 -> onChanged(TextValue(settingId), item as DisplayText)
            1 -> onChanged(TextValue(settingId), item as DisplayText)
            2 -> onChanged(TextValue(settingId), item as ScheduleTimeModel)
            else -> onChanged(TextValue(settingId), item as ScheduleTimeModel)
        }
    }
}
