/*
 * Retrofit interface with two suspend calls on one camera and photo path: a POST that returns the
 * raw response body, and a GET whose body is parsed as HdPhotoRequestDO.
 */
package app.gallery4

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import dalritor.applink.gallery.data.HdPhotoRequestDO

interface PhotoVideoService {
    @POST("photo/video/{camera_id}/{photo_id}")
    suspend fun uploadPhotoVideo(
        @Path("camera_id") cameraId: String,
        @Path("photo_id") photoId: String
    ): Response<ResponseBody>

    @GET("photo/video/{camera_id}/{photo_id}")
    suspend fun fetchPhotoVideo(
        @Path("camera_id") cameraId: String,
        @Path("photo_id") photoId: String
    ): Response<HdPhotoRequestDO>
}
