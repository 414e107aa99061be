/*
 * Declares Retrofit suspend endpoints for custom tags: reading and replacing the tags on one
 * photo, bulk updating, deleting one tag and listing all tags.
 */
package app.customtags

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import dalritor.applink.component.customtags.data.CustomTagDO
import dalritor.applink.component.customtags.data.CustomTagUpdateRequestDO
import dalritor.applink.component.customtags.data.MediaCustomTagsDO

interface CustomTagApi {

    /**
     * Returns the body directly rather than a Response, so Retrofit throws an HttpException on a
     * non-success status instead of handing back the error.
     */
    @GET("user/custom-tags/media/{photo_id}")
    suspend fun getTagsForPhoto(@Path("photo_id") photoId: String): List<CustomTagDO>?

    @PUT("user/custom-tags/media/{photo_id}")
    suspend fun updateMediaCustomTags(@Path("photo_id") photoId: String,
                                      @Body mediaCustomTags: MediaCustomTagsDO): Response<ResponseBody>

    @PUT("user/custom-tags")
    suspend fun updateCustomTags(@Body request: CustomTagUpdateRequestDO):Response<List<CustomTagDO>>

    /**
     * Response<Unit> lets a caller check the status without reading any body.
     */
    @DELETE("user/custom-tags/{tagId}")
    suspend fun deleteTag(@Path("tagId") tagId: String): Response<Unit>

    @GET("user/custom-tags")
    suspend fun getAllCustomTags():Response<List<CustomTagDO>>

}
