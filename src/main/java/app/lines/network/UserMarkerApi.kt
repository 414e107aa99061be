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
import dalritor.applink.maps.data.MarkerRequestDO
import dalritor.applink.maps.data.UserMarkerDO

/**
 * Paths are relative to the base URL of the Retrofit instance that creates this interface. HTTP
 * errors come back as non-successful Response values, while I/O failures are thrown.
 */
interface UserMarkerApi {

    /** Get a list of markers for the user  */
    @GET("markers")
    suspend fun getUserMarkers (@Query("groupId") groupId : String?) : Response<List<UserMarkerDO>>

    /** Add a new marker shape  */
    @POST("markers")
    suspend fun addMarker (@Body markerRequestDO: MarkerRequestDO?) : Response<ResponseBody>

    /** Update the configuration of a marker shape  */
    @PUT("markers/{userMarkerId}")
    suspend fun updateMarker (@Path("userMarkerId") userMarkerId : String, @Body markerRequestDO: MarkerRequestDO?) : Response<ResponseBody>

    /** Get a marker shape by its id  */
    @GET("markers/{userMarkerId}")
    suspend fun getMarkerById (@Path("userMarkerId") userMarkerId : String): Response<UserMarkerDO?>

    /** Remove a marker shape  */
    @DELETE("markers/{userMarkerId}")
    suspend fun deleteMarker (@Path("userMarkerId") userMarkerId : String): Response<ResponseBody>
}
