/*
 * Passes each call through while keeping the shared ConnectivityState up to date and turning
 * failures into NoConnectivityException or ServerConnectivityException. checkResponse runs inside
 * the same try block, so the exceptions it throws for error statuses go through the catch mapping
 * too. For example, a 504 becomes a ConnectException, triggers onNetworkConnectionError, and is
 * rethrown as NoConnectivityException. While the state is offline, a successful JSON reply marks
 * the network as reachable again.
 */
package app.di

import app.applink.prefs.ConnectivityService
import app.logging.LogLevel
import app.logging.Logger2
import com.google.gson.JsonParser
import connectivity.ConnectivityState
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.base.network.exception.StripeException

class ConnectivityInterceptor(private val connectivityService: ConnectivityService,
        private val connectivityState: ConnectivityState) : Interceptor {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    override fun intercept(chain: Interceptor.Chain): Response {


        try {
            val response = chain.proceed(chain.request())
            return checkResponse(response)
        } catch (e: Exception) {

            logger.error("ActiveConnectionInterceptor intercept e:$e", e)
            // A stream reset is rethrown unchanged, with no state update and no wrapping.
            if (e is okhttp3.internal.http2.StreamResetException) {
                throw e
            } else if (e is ConnectException || e is UnknownHostException) {
                connectivityState.onNetworkConnectionError()
            } else if (e is IOException) {
                // Cancelled calls and Stripe errors leave the connectivity state untouched
                if (e.message != "Canceled" && e !is StripeException) {
                    connectivityState.onNetworkGeneralError()
                }
            } else {
                connectivityState.onNetworkGeneralErrorCheckConnectivity()
            }

            // Checks run in order: connection or DNS errors, or isOnline returning false, give
            // NoConnectivityException, even for exceptions that are not IOExceptions. Remaining
            // IOExceptions give ServerConnectivityException, and anything else is rethrown as is.
            throw if (e is ConnectException || e is UnknownHostException || !connectivityService.isOnline()) {
                NoConnectivityException(e)
            } else if(e is IOException) {
                ServerConnectivityException(e)
            } else {e}
        }
    }


    private fun checkResponse(response: Response): Response {
        var result = response
        if (!response.isSuccessful) {
            // Stripe needs the raw error body to build its exception
            if (response.request.url.encodedPath.contains("user/payment-methods")) {
                val body = response.body?.string()
                throw StripeException(RuntimeException(body))
            }
            val errorMessage = response.message
            val errorCode: Int = response.code
            // 504 is checked before the 500..599 range because it falls inside that range too.
            if (errorCode == 504) {
                response.close()
                throw java.net.ConnectException("ErrorCode: $errorCode $errorMessage")
            }

            // Other 5xx codes become ServerConnectivityException, while 4xx responses are returned
            // unchanged.
            val range500 = 500..599
            if(errorCode in range500) {
                response.close()
                throw ServerConnectivityException(RuntimeException("ErrorCode: $errorCode $errorMessage"))
            }
        } else {
            // While offline, a successful response with parsable JSON means the network is reachable again.
            // The body is consumed here, so the response is rebuilt with a copy of it.

            if (connectivityState.isOffline()) {
                // The media type is captured before the body is read so the rebuilt body keeps it.
                val mediaType = result.body?.contentType()
                val bodyString = result.body?.string()
                val isValidJson = try {
                    JsonParser.parseString(bodyString)
                    true
                } catch (e: Exception) {
                    false
                }
                if (isValidJson) {
                    connectivityState.onNetworkConnectionSuccess()
                }
                // The copy is rebuilt whether or not the JSON parsed, because the original body
                // has already been consumed.
                val responseBody = bodyString?.toResponseBody(mediaType)
                result = result.newBuilder()
                        .body(responseBody)
                        .build()
            }
        }
        return result
    }
}
