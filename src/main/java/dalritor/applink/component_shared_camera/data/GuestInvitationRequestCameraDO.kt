/*
 * Holds one camera id and its permission names inside a guest invitation.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestInvitationRequestCameraDO(

    val cameraId: String?,

    val permissions: List<String>?
)
