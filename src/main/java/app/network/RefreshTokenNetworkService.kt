/*
 * Exchanges a refresh-token form for a LoginResponseDO synchronously. Each call builds a new
 * Retrofit instance with a Moshi converter, an OkHttp client set up from the stored proxy
 * preference, and the API base URL. It then executes the request on the calling thread and returns
 * the raw Response without checking its status code.
 */
package app.network

import app.api.provider.ApiClientFactory
import app.api.provider.ServerEndpointService
import dagger.Lazy
import app.json.MoshiConverter
import app.logging.LogLevel
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import dalritor.applink.base.network.data.LoginResponseDO
import dalritor.applink.base.network.data.RefreshTokenFormDO
import java.io.IOException

internal class RefreshTokenNetworkService(
  private val moshiConverter: MoshiConverter,
  private val okHttpProvider: Lazy<ApiClientFactory>,
  private val serverEndpointService: ServerEndpointService
                                         ) {

  private val logger = (app.logging.Logger2(LogLevel.NONE, false, 0))

  /**
   * Blocks the calling thread, because execute() runs the request on it. Non-2xx answers come back
   * as a Response rather than as an exception, while I/O failures throw IOException.
   */
  @Throws(IOException::class)
  fun refreshToken(refreshTokenFormDO: RefreshTokenFormDO): Response<LoginResponseDO> {
    // The form carries the refresh token, so it is not logged
    logger.debug("RefreshTokenNetworkService refreshToken() START")

    val retrofitBuilder = Retrofit.Builder()

    // The converter both serializes RefreshTokenFormDO into the request and parses LoginResponseDO
    // from the response body.
    val converterFactory = MoshiConverterFactory.create(moshiConverter.moshi)

    retrofitBuilder.addConverterFactory(converterFactory)

    val okHttpProvider1 = okHttpProvider.get() as ApiClientFactory
    val sharedPreferences = okHttpProvider1.preferenceService.persistentPrefs
    // The proxy value is read on every call, so a changed preference takes effect at the next
    // refresh.
    val proxy = sharedPreferences.getString("PREF_PROXY_SERVER", "")
    val okHttpClient = okHttpProvider1.createHttpClient(proxy!!)

    retrofitBuilder.client(okHttpClient.build())
    retrofitBuilder.baseUrl(serverEndpointService.getApiBaseUrl())


    val retrofit = retrofitBuilder.build()

    val refreshTokenApi = retrofit.create(RefreshTokenApi::class.java)
    val refreshTokenApiCall = refreshTokenApi.refreshToken(refreshTokenFormDO)

    logger.debug("RefreshTokenNetworkService refreshToken()  request:${refreshTokenApiCall.request()}")

    // Runs the request exactly once, with no retry here; a Call cannot be executed a second time.
    val response = refreshTokenApiCall.execute()

    // The response body carries the new tokens, so only the code is logged
    logger.debug("RefreshTokenNetworkService refreshToken() END reponse code:${response.code()}")

    return response
  }
}
