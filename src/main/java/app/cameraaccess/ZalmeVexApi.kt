/*
 * Declares the Retrofit endpoints for shared-camera access. They cover reading the shared, owned
 * and metadata resources, sharing and updating an invitation, and revoking or rejecting access.
 * Every method suspends and returns Response, so non-2xx replies come back as values for the
 * caller to check rather than as thrown exceptions.
 */
package app.cameraaccess

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import dalritor.applink.component_shared_camera.data.GuestDO
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestDO
import dalritor.applink.component_shared_camera.data.MetadataDO
import dalritor.applink.component_shared_camera.data.RejectAccessRequestDO
import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO
import dalritor.applink.component_shared_camera.data.ZalmeVexStatusDO
import dalritor.applink.component_shared_camera.data.SharedCamerasByOwnerDO

interface ZalmeVexApi {
    @GET("shared-cameras/all")
    suspend fun getAllSharedCameras(): Response<List<SharedCamerasByOwnerDO>>

    @GET("shared-cameras/metadata")
    suspend fun getZalmeVexMetadata(): Response<MetadataDO>

    /**
     * By default, Retrofit URL-encodes the id before putting it into this path segment.
     */
    @GET("shared-cameras/{camera_id}")
    suspend fun getZalmeVexStatus(@Path("camera_id") id: String): Response<ZalmeVexStatusDO>

    @GET("shared-cameras/owned")
    suspend fun getOwnedCameras(): Response<List<GuestDO>>

    /**
     * Returns the raw ResponseBody, so no converter parses the reply.
     */
    @POST("shared-cameras/share")
    suspend fun shareCamera(@Body notificationRegistrationDO: GuestInvitationRequestDO): Response<ResponseBody>

    @PUT("shared-cameras/update")
    suspend fun updateZalmeVex(@Body notificationRegistrationDO: GuestInvitationRequestDO): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "shared-cameras/revoke-access", hasBody = true)
    suspend fun revokeAccess(@Body revokeAccessRequestDO: RevokeAccessRequestDO): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "shared-cameras/reject-access", hasBody = true)
    suspend fun rejectAccess(@Body rejectAccessRequestDO: RejectAccessRequestDO): Response<ResponseBody>
}
