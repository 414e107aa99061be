/*
 * Declares the camera REST endpoints for Retrofit: listing, base info, lookup by id, registration
 * and deletion. The suspend methods return Response, so callers check status and body themselves,
 * while deletion returns a Call the caller must execute or enqueue.
 */
package camera.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.cameralist.data.CameraBaseInfoDO
import dalritor.applink.cameralist.data.CameraDO
import dalritor.applink.cameralist.data.CameraRegistrationDO

interface CameraApi {

    @GET("camera/all")
    suspend fun getCameraList(
        @Query("cellularOnly") cellularOnly: Boolean
    ): Response<List<CameraDO>>

    @GET("camera/base-info")
    suspend fun getCameraBaseInfo(): Response<List<CameraBaseInfoDO>>

    @GET("camera/{camera_id}")
    suspend fun getCameraById(
        @Path("camera_id") cameraId: String
    ): Response<CameraDO>

    /**
     * Sent as a form body; Retrofit leaves out a field whose value is null, so refEmail and
     * promoCode may be omitted.
     */
    @FormUrlEncoded
    @POST("camera")
    suspend fun registerCamera(
        @Field("modelName") modelId: String,
        @Field("ucid") sim: String,
        @Field("refEmail") refEmail: String?,
        @Field("promocode") promoCode: String?,
        @Field("name") cameraName: String
    ): Response<CameraRegistrationDO>


    @DELETE("camera/{camera_id}")
    fun deleteCamera(
        @Path("camera_id") id: String
    ): Call<Void>


}
