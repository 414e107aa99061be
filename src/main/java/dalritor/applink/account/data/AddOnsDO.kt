/*
 * Optional add-ons; hdVideos is null when the JSON omits it.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnsDO(
    val hdVideos: HdVideosDO? = null
)
