/*
 * Holds a list of tag ids read from JSON; equality is by identity.
 */
package dalritor.applink.component.customtags.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaCustomTagsDO(
    val tagIds: List<String>
)
