/*
 * Declares the Retrofit endpoints for fetching a camera's commands form and for sending one
 * command as a query parameter of a bodiless POST. The two paths name their placeholder
 * differently, so each @Path value must keep matching its own path.
 */
package app.talronix

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.commands.data.CameraCommandResultDO
import dalritor.applink.commands.data.CameraCommandsFormDO

interface CameraCommandsApi {

    @GET("camera/commands-form/{camera_id}")
    suspend fun getCameraCommandsForm(
        @Path("camera_id") id: String
    ): Response<CameraCommandsFormDO>

    @POST("camera/requests/{cameraId}")
    suspend fun requestCameraCommand(
        @Path("cameraId") id: String,
        @Query("command") command: String
    ): Response<CameraCommandResultDO>
}
