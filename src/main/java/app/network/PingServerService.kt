/*
 * Checks whether the server answers. It builds a one-off Retrofit client from the stored proxy
 * preference and the API base URL, then calls PingApi. The result is true only for a successful
 * response whose body text is exactly {}.
 */
package app.network

import app.account.AccountHelpers
import app.api.provider.ApiClientFactory
import app.api.provider.ServerEndpointService
import dagger.Lazy
import app.logging.LogLevel
import retrofit2.Retrofit

internal class PingServerService(
  private val okHttpProvider: Lazy<ApiClientFactory>,
  private val serverEndpointService: ServerEndpointService
            ) {

  private val logger = (app.logging.Logger2(LogLevel.NONE, false, 0))

  suspend fun pingServer(): Boolean {
    logger.debug("PingServerService pingServer() START")

    var result = false
    val retrofitBuilder = Retrofit.Builder()

    val okHttp3Utility : ApiClientFactory = okHttpProvider.get() as ApiClientFactory
    val sharedPreferences = okHttp3Utility.preferenceService.persistentPrefs
    // The proxy preference defaults to an empty string; the !! below only matters if getString
    // returns null anyway.
    val proxy = sharedPreferences.getString("PREF_PROXY_SERVER", "")
    val okHttpClient = okHttp3Utility.createHttpClient(proxy!!)
    retrofitBuilder.client(okHttpClient.build())

    retrofitBuilder.baseUrl(serverEndpointService.getApiBaseUrl())

    val retrofit = retrofitBuilder.build()

    // Failures while building the client above are not caught here. Only exceptions from the call
    // and from reading the body are logged and turned into false.
    try {
      val pingApi = retrofit.create(PingApi::class.java)
      val pingResponse = pingApi.ping()

      if(pingResponse.isSuccessful) {
        val pingResponseBody = pingResponse.body()
        // string() reads the body once. Any other text, such as {} with surrounding whitespace,
        // leaves result false.
        if(pingResponseBody?.string() == "{}") result = true
      }

    } catch (e: Exception) {
      AccountHelpers.logErrorWithCause("PingServerService pingServer() exception:", e, logger, e)
    }

    logger.debug("PingServerService pingServer() END result:$result")

    return result
  }
}
