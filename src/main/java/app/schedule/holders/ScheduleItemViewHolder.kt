/*
 * Sealed base that keeps the schedule list's row holders a closed set.
 */
package app.schedule.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class ScheduleItemViewHolder(root: View) : RecyclerView.ViewHolder(root)
