/*
 * Memory figures mapped by Moshi; used and size stay null when the JSON leaves them out.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemoryDO(
    val used: Int? = null,
    val size: Int? = null
)
