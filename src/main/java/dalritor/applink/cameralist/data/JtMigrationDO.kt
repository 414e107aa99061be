/*
 * Migration flags mapped by Moshi; a missing apocalypseNow key gives false, while a missing
 * isMigrated gives null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JtMigrationDO(
    val isMigrated: Boolean? = null,
    val apocalypseNow: Boolean? = false
)
