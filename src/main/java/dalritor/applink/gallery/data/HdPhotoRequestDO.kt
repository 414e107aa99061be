/*
 * Carries a nullable status, null by default, and a nullable error.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HdPhotoRequestDO(
  val status: String? = null,
  val error: String?,
)
