/*
 * Wraps one nullable, untyped payload, and equality compares only that payload.
 */
package app.dradetra

data class ScheduleUiState(val data: Any?)
