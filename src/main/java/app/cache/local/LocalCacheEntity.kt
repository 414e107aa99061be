package app.cache.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * url is the primary key, so each url holds at most one cached row.
 */
@Entity
data class LocalCacheEntity(
    @PrimaryKey
    val url: String,
    val lastQueried: ZonedDateTime,
    val updatedOn: ZonedDateTime,
    val json: String,
    val obsolete: Boolean,
) {
    /** The cached JSON, under the name that the HD repository reads. */
    val data: String get() = json
}
