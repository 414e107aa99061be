/*
 * Declares the Retrofit endpoints for listing, favoriting, unfavoriting and deleting gallery
 * photos. Each suspend method returns the raw Response, so callers must check status codes
 * themselves. Deletions use @HTTP with hasBody = true because a plain @DELETE annotation cannot
 * carry a request body.
 */
package app.gallery4

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.gallery.data.GalleryDeleteDO
import dalritor.applink.gallery.data.GalleryDeleteListDO
import dalritor.applink.gallery.data.GalleryDeletePhotoResponseDO
import dalritor.applink.gallery.data.GalleryRequestDO
import dalritor.applink.gallery.data.PhotoFavoriteResponseDO
import dalritor.applink.gallery.data.PhotoListDO

interface GalleryApi {

    /**
     * Shares its request and response types with getSharedPhotos; only the path differs.
     */
    @POST("photo/all")
    suspend fun getPhotos(@Body request: GalleryRequestDO): Response<PhotoListDO>

    @POST("shared-cameras/photos")
    suspend fun getSharedPhotos(@Body request: GalleryRequestDO): Response<PhotoListDO>

    /**
     * Retrofit expands the array into one parameter per element, e.g. ["a","b"] becomes
     * ?photo_ids=a&photo_ids=b. The endpoint for removing favorites is built the same way.
     */
    @POST("photo/favorite/{camera_id}")
    suspend fun addFavorites(
        @Path("camera_id") cameraId: String,
        @Query("photo_ids") photoIds: Array<String>
    ): Response<PhotoFavoriteResponseDO>

    @DELETE("photo/favorite/{camera_id}")
    suspend fun removeFavorites(
        @Path("camera_id") cameraId: String,
        @Query("photo_ids") photoIds: Array<String>
    ): Response<PhotoFavoriteResponseDO>

    @HTTP(method = "DELETE", path = "photo/{camera_id}", hasBody = true)
    suspend fun deletePhotos(
        @Path("camera_id") cameraId: String,
        @Body request: GalleryDeleteListDO
    ): Response<GalleryDeletePhotoResponseDO>

    /**
     * Unlike deletePhotos, the path has no camera segment.
     */
    @HTTP(method = "DELETE", path = "photo/all", hasBody = true)
    suspend fun deleteAllPhotos(@Body request: GalleryDeleteDO): Response<GalleryDeletePhotoResponseDO>
}
