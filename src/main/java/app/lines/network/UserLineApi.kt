/*
 * Declares the Retrofit endpoints for measurement lines: create, list, update and delete, each as
 * a suspend call. Every call returns a Response, so callers check the HTTP status themselves.
 * Paths are relative to the base URL of whichever Retrofit instance builds this interface.
 */
package app.lines.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import dalritor.applink.maps.data.LineRequestDO
import dalritor.applink.maps.data.UserLineDO

interface UserLineApi {

    @POST("measurement-lines")
    suspend fun createLine(@retrofit2.http.Body lineRequestData: LineRequestDO): Response<ResponseBody>

    @GET("measurement-lines")
    suspend fun getLines(): Response<List<UserLineDO>>

    /**
     * The lineId argument is put into the path, so update and delete each target a single line by
     * its id.
     */
    @PATCH("measurement-lines/{lineId}")
    suspend fun updateLine(
            @retrofit2.http.Path("lineId") lineId: String,
            @retrofit2.http.Body lineRequestData: LineRequestDO
    ): Response<ResponseBody>

    @DELETE("measurement-lines/{lineId}")
    suspend fun deleteLine(@retrofit2.http.Path("lineId") lineId: String): Response<ResponseBody>
}
