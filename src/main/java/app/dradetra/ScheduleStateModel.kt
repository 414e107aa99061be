package app.dradetra

import app.camera.settings2.ScheduleValue

/**
 * A schedule snapshot. Data class equality compares every field, including the three lists.
 */
data class ScheduleStateModel(
    val timeFormat: Double,
    val operationMode: String,
    val daysOfWeek: List<ScheduleValue>,
    val instantSchedule: List<ScheduleValue>,
    val detectionSchedule: List<ScheduleValue>,
    val isOnEditMode: Boolean,
)
