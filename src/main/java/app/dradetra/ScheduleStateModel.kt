/*
 * Immutable snapshot of a camera's schedule: time format, operation mode, days, instant and
 * detection slots, and a modified flag.
 */
package app.dradetra

import app.camera.settings2.ScheduleSlotModel

data class ScheduleStateModel(
    val timeFormat: Double,
    val operationMode: String,
    val daysOfWeek: List<String>,
    val instantSchedule: List<ScheduleSlotModel>,
    val detectionSchedule: List<ScheduleSlotModel>,
    val isModified: Boolean,
) {
    /** The name that the schedule overlay reads. */
    val isEditing: Boolean get() = isModified
}
