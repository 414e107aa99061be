package clock

import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime

class TimeProvider {
    var clock: Clock? = null

    fun zone(): ZoneId {
        return ZoneId.systemDefault()
    }

    fun now(): ZonedDateTime {
        // Set clock before calling, because now(null) throws NullPointerException.
        return ZonedDateTime.now(clock)
    }

    /** The names that the app's callers use for [now] and [zone]. */
    fun now2(): ZonedDateTime = now()

    fun getNow(): ZonedDateTime = now()

    fun zoneId(): ZoneId = zone()
}
