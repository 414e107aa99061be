/*
 * Declares one Retrofit GET to "batch/{location}". The location fills the path, the credentials
 * and request list are sent as query parameters, and the raw response body comes back undecoded.
 */
package app.di.providers

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WeatherService2 {

    @GET("batch/{location}")
    fun fetchBatch(
        @Path("location") location: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("requests") requests: String,
    ): Call<ResponseBody>
}
