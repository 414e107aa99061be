/*
 * Moshi-generated JSON model for an owner, a guest email, a status, an acceptance time and a list
 * of GuestSharedCamerasDO; every field may be null and defaults to null.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedCamerasByOwnerDO(
    val ownerUserId: String? = null,
    val ownerName: String? = null,
    val guestUserEmail: String? = null,
    val status: String? = null,
    val acceptedAt: String? = null,
    val sharedCameras: List<GuestSharedCamerasDO>? = null
)
