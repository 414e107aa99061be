/*
 * Retrofit declaration of a GET to "ping", relative to the base URL, that returns the raw response
 * body.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface PingApi {
  @GET("ping")
  suspend fun ping(): Response<ResponseBody>
}
