/*
 * Optional count, null when the JSON omits it.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HdVideosDO(
    val count: Int? = null
)
