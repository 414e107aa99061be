package app.camera.settings2

/**
 * A time of day in a camera's schedule, as the backend sends it: {"hour": 9, "minute": 30}.
 */
data class ScheduleValue(
    val hour: Int,
    val minute: Int
)
