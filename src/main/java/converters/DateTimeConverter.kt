package converters

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Room type converter: a date-time is stored as its epoch milliseconds, and read back in the
 * device's time zone.
 */
class DateTimeConverter {
    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toInstant()?.toEpochMilli()

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? =
        value?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
}
