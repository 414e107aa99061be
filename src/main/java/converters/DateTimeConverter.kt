package converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import clock.TimeProvider
import java.time.Instant
import java.time.ZonedDateTime

/**
 * Room type converter, given to each database by its builder: a date-time is stored as its epoch
 * milliseconds, and read back in the time provider's zone.
 */
@ProvidedTypeConverter
class DateTimeConverter(private val timeProvider: TimeProvider) {
    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): Long? = value?.toInstant()?.toEpochMilli()

    @TypeConverter
    fun toZonedDateTime(value: Long?): ZonedDateTime? =
        value?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), timeProvider.zone()) }

    /** The names that the photo DAOs and their adapters call the two conversions by. */
    fun fromTimestamp(value: Long?): ZonedDateTime? = toZonedDateTime(value)
    fun toTimestamp(value: ZonedDateTime?): Long? = fromZonedDateTime(value)
    fun timestamp(value: ZonedDateTime?): Long? = fromZonedDateTime(value)
}
