package app.camera.settings2

import com.squareup.moshi.JsonClass

/**
 * A time of day in a camera's schedule, as the backend sends it: {"hour": 9, "minute": 30}.
 */
@JsonClass(generateAdapter = true)
data class ScheduleValue(
    val hour: Int,
    val minute: Int
)
