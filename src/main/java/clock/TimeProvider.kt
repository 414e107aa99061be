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
}
