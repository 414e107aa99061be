/*
 * Declares the Retrofit endpoints for one photo and its HD version, each addressed by camera and
 * photo ID path segments. The HD path is POSTed to start a request and read with GET to poll its
 * status, so a caller requests first and then polls.
 */
package app.gallery4

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import dalritor.applink.gallery.data.GalleryPhotoDO
import dalritor.applink.gallery.data.HdPhotoRequestDO
import dalritor.applink.gallery.data.PhotoRequestHdResponseDO

interface GalleryHdApi {

    @GET("photo/{camera_id}/{photo_id}")
    suspend fun getPhoto(
        @Path("camera_id") cameraId: String,
        @Path("photo_id") photoId: String
    ): Response<GalleryPhotoDO>

    @POST("photo/hd/{camera_id}/{photo_id}")
    suspend fun requestHdPhoto(
        @Path("camera_id") cameraId: String,
        @Path("photo_id") photoId: String
    ): Response<PhotoRequestHdResponseDO>

    @GET("photo/hd/{camera_id}/{photo_id}")
    suspend fun getHdPhotoStatus(
        @Path("camera_id") cameraId: String,
        @Path("photo_id") photoId: String
    ): Response<HdPhotoRequestDO>
}
