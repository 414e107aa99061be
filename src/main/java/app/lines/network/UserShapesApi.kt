/*
 * Declares the Retrofit endpoints for map shapes. Reads parse JSON into UserShapeDO, while writes
 * return the raw ResponseBody and leave status checks to the caller.
 */
package app.lines.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import dalritor.applink.maps.data.ShapeRequestDO
import dalritor.applink.maps.data.UserShapeDO

interface UserShapesApi {

    /**
     * A null groupId makes Retrofit omit the query parameter, so the server receives a bare shapes
     * request.
     */
    @GET("shapes")
    suspend fun listShapes(@Query("groupId") groupId: String?): Response<List<UserShapeDO>>

    @GET("shapes/{shapeId}")
    suspend fun getShape(@Path("shapeId") shapeId: String): Response<UserShapeDO>

    @DELETE("shapes/{shapeId}")
    suspend fun deleteShape(@Path("shapeId") shapeId: String): Response<ResponseBody>

    @PUT("shapes/{shapeId}")
    suspend fun updateShape(
        @Path("shapeId") shapeId: String,
        @Body request: ShapeRequestDO
    ): Response<ResponseBody>

    @POST("shapes")
    suspend fun createShape(@Body request: ShapeRequestDO): Response<ResponseBody>
}
