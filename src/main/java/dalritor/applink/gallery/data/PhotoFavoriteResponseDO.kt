package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

/**
 * Has no properties, so its JSON form is an empty object.
 */
@JsonClass(generateAdapter = true)
class PhotoFavoriteResponseDO
