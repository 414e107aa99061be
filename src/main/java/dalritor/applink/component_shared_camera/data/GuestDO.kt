package dalritor.applink.component_shared_camera.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * guest
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GuestDO(

    val ownerUserId: String? = null,

    val guestUserEmail: String? = null,

    val guestUsername: String? = null,

    val status: String? = null,

    val photoHistoryLimit: String? = null,

    val expiresAt: String? = null,

    val acceptedAt: String? = null,

    val sharedCameras: List<GuestSharedCamerasDO>? = null

) : Parcelable
