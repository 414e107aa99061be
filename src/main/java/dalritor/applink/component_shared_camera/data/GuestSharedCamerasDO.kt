package dalritor.applink.component_shared_camera.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data model for a camera shared with a guest.
 *
 * Annotated with `@JsonClass(generateAdapter = true)` so that Moshi
 * generates its JSON adapter at compile time.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GuestSharedCamerasDO(
  val cameraId: String? = null,
  val name: String? = null,
  val model: String? = null,
  val permissions: List<String>? = null,
  val sharedAt: String? = null,
) : Parcelable
