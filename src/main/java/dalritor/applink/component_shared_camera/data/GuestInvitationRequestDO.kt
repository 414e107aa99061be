package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass

/**
 * Guest invitation request.
 */
@JsonClass(generateAdapter = true)
data class GuestInvitationRequestDO(

    val guestEmail: String? = null,

    val guestUsername: String? = null,

    val photoHistoryLimit: String? = null,

    val cameras: List<GuestInvitationRequestCameraDO>? = null
)
