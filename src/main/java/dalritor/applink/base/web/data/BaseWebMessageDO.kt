/*
 * Moshi-adapted message holding an action and a target, to, which defaults to empty when absent.
 */
package dalritor.applink.base.web.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseWebMessageDO(
    val action: String,
    val to: String = ""
)
