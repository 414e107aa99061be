/*
 * Header row holder for the schedule list that binds its view when constructed.
 */
package app.schedule.holders

import android.view.View

import dalritor.applink.settings.databinding.CamerasettingsScheduleItemHeaderBinding

class HeaderScheduleViewHolder(root: View) : ScheduleItemViewHolder(root) {
    val binding: CamerasettingsScheduleItemHeaderBinding = CamerasettingsScheduleItemHeaderBinding.bind(root)
}
