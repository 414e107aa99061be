/*
 * Declares the Retrofit endpoints for one camera, each taking the id as the camera_id path
 * segment. Reset uses GET, the form request always asks for allFields=true, and writes go through
 * PUT with the settings sent as the request body.
 */
package camerasettings

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import dalritor.applink.cameralist.data.CameraDO
import dalritor.applink.settings.data.CameraSettingsFormDO

interface SettingsApi
{
    @GET("camera/reset-settings/{camera_id}")
    suspend fun resetCameraSettings(@Path("camera_id") cameraId: String): Response<Map<String, Any>>

    @GET("camera/settings-form/{camera_id}?allFields=true")
    suspend fun getCameraSettingsForm(@Path("camera_id") cameraId: String): Response<CameraSettingsFormDO>

    @GET("camera/settings/{camera_id}")
    suspend fun getCameraSettings(@Path("camera_id") cameraId: String): Response<Map<String, Any>>

    @PUT("camera/settings/{camera_id}")
    suspend fun setCameraSettings(
        @Path("camera_id") cameraId: String,
        @Body settings: Any
    ): Response<CameraDO>

    @DELETE("camera/{camera_id}")
    fun deleteCamera(
        @Path("camera_id") cameraId: String,
    ): Call<Void>
}
