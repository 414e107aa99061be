package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

/**
 * Holds the required array of photo ID strings carried under "photoIds".
 */
@JsonClass(generateAdapter = true)
class PhotoRequestDO(
    val photoIds: Array<String>
)
