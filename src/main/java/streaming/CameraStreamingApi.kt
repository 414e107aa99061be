package streaming

import dalritor.applink.streaming.data.StreamingRequestDO
import dalritor.applink.streaming.data.StreamingResponseDO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * One endpoint carries every streaming request of a camera (isReady, start, keepAlive, stop); the
 * request body names the action.
 */
interface CameraStreamingApi {
    @POST("camera/streaming/{camera_id}")
    suspend fun sendRequest(
        @Path("camera_id") cameraId: String,
        @Body request: StreamingRequestDO
    ): Response<StreamingResponseDO>
}
