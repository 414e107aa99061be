/*
 * Moshi adapter storing a ZonedDateTime as "epochSeconds.nanos" and reading it back in UTC.
 */
package dalritor.spykit.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

internal class ZonedDateTimeAdapter {

    @FromJson
    fun fromJson(timestamp: String): ZonedDateTime {
        val dateTimeParts = timestamp.split(".")
        // No dot gives a fraction of 0; the fraction counts nanoseconds, so "1.5" means 1 s plus 5
        // ns, while toJson writes 1.5 s as "1.500000000".
        val mainPart = dateTimeParts[0].toLong()
        val fractionPart = dateTimeParts.getOrNull(1)

        return Instant.ofEpochSecond(mainPart, fractionPart?.toLong() ?: 0)
            .atZone(ZoneId.of("Z"))
    }

    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String {
        val instant = zonedDateTime.toInstant()
        return "${instant.epochSecond}.${instant.nano}"
    }
}
