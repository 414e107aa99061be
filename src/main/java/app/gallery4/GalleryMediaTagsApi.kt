/*
 * Retrofit endpoint that PUTs a media tags request object as the request body to media/tags and
 * returns the raw response.
 */
package app.gallery4

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO

interface GalleryMediaTagsApi {

    @HTTP(method = "PUT", path = "media/tags", hasBody = true)
    suspend fun updateMediaTags(
        @Body request: GalleryMediaTagsRequestDO
    ): Response<ResponseBody>

}
