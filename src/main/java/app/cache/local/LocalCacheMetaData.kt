/*
 * Holds a cache entry's timestamps and obsolete flag, without url or JSON.
 */
package app.cache.local

import java.time.ZonedDateTime

data class LocalCacheMetaData(
    val lastQueried: ZonedDateTime,
    val updatedOn: ZonedDateTime,
    val obsolete: Boolean,
)
