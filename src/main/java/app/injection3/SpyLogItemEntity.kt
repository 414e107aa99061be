package app.injection3

import app.logging.LogLevel
import java.time.ZonedDateTime

/**
 * uid is null until the row is stored.
 */
data class SpyLogItemEntity(
    val uid: Long?,
    val priority: Int,
    val category: LogLevel,
    val date: ZonedDateTime,
    val thread: String,
    val message: String
) {
    /** The entry's date, as the log export names it. */
    val time: ZonedDateTime get() = date
}
