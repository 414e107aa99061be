/*
 * Adds the stored access token to outgoing requests and recovers from 401 responses by refreshing
 * the token and retrying once. intercept sends the request with the current token; on a 401 it
 * closes that response and, holding the lock shared through ChainedType, either calls
 * refreshAccessToken or reuses a token that another thread has already stored. refreshAccessToken
 * sends the device UUID and refresh token, saves the reply through saveLoginCredentials when it is
 * complete, reports the outcome to the ApiClientFactory, and on failure clears all three stored
 * values. PreferenceService holds the shared state, and waiting threads read the new token back
 * from it.
 */
package app.di

import app.api.provider.ApiClientFactory
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import app.network.RefreshTokenNetworkService
import dagger.Lazy
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import dalritor.applink.base.network.data.LoginResponseDO
import dalritor.applink.base.network.data.RefreshTokenFormDO
import dalritor.applink.base.network.exception.UserConnectionException

/**
 * okHttpProvider is a dagger Lazy, so the ApiClientFactory is obtained only when
 * refreshAccessToken first reports an outcome.
 */
internal class AuthenticationInterceptor(private val preferenceService: PreferenceService,
                                         private val refreshTokenService: RefreshTokenNetworkService,
                                         private val okHttpProvider: Lazy<ApiClientFactory>) : Interceptor {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    override fun intercept(chain: Interceptor.Chain): Response {
        // An empty stored token means there is no session, so the request passes through unchanged
        // and any 401 it gets goes back to the caller as is.
        val accessToken = preferenceService.getAccessToken()
        if (accessToken.isEmpty()) {
            // No auth required
            return chain.proceed(chain.request())
        }
        // The unmodified chain.request() is used again for every retry below, each time paired
        // with whichever token is current at that point.
        val requestWithCredentials = ChainedType.withAccessToken(chain.request(), accessToken)
        val firstResponse = chain.proceed(requestWithCredentials)
        // Every status other than 401 is returned directly, including other error codes.
        if (firstResponse.code != HTTP_UNAUTHORIZED) {
            return firstResponse
        }

        logger.debug("AuthenticationInterceptor intercept HTTP_UNAUTHORIZED")
        // The 401 response is closed before the chain proceeds again, so its body is not left
        // open.
        firstResponse.close()
        // Example: requests A and B both get a 401 with token T. A takes the lock and refreshes to
        // T2. B then sees T2, which differs from T, and retries with T2 without calling the
        // refresh endpoint again.
        return synchronized(ChainedType.lock) {
            // This reads the access token, not the refresh token.
            val currentRefreshToken = preferenceService.getAccessToken()
            // Only one request at the same time can refresh the token
            if (accessToken == currentRefreshToken) {
                logger.debug("AuthenticationInterceptor intercept HTTP_UNAUTHORIZED refreshing token START")

                // The refresh runs while the lock is held, so requests waiting on the lock see
                // either the new token or the cleared one when they enter.
                val success = refreshAccessToken()
                val response = if (success) {
                    val newGoodCredentials = preferenceService.getAccessToken()
                    val newGoodRequestWithCredentials = ChainedType.withAccessToken(chain.request(), newGoodCredentials)
                    chain.proceed(newGoodRequestWithCredentials)
                } else {
                    // A failed refresh has already cleared the stored credentials, so the caller
                    // gets a locally built 401 instead of a network reply.
                    unauthorizedResponse(chain.request())
                }
                logger.debug("AuthenticationInterceptor intercept HTTP_UNAUTHORIZED refreshing token END success:$success response:$response")
                response
            } else {
                logger.debug("AuthenticationInterceptor intercept HTTP_UNAUTHORIZED access token has changed. currentRefreshToken:$currentRefreshToken")
                // An empty token here means another thread's refresh failed and cleared the
                // credentials.
                if (currentRefreshToken.isEmpty()) {
                    logger.debug("AuthenticationInterceptor intercept HTTP_UNAUTHORIZED access token is now empty. Refreshing token from other thread didn't work. Returning unauthorizedResponse")
                    return@synchronized unauthorizedResponse(chain.request())
                } else {
                    logger.debug("AuthenticationInterceptor intercept HTTP_UNAUTHORIZED access token has changed. New token is different. Assuming refresh token worked")
                    val newGoodCredentials = currentRefreshToken
                    val newGoodRequestWithCredentials = ChainedType.withAccessToken(chain.request(), newGoodCredentials)
                    chain.proceed(newGoodRequestWithCredentials)
                }

            }
        }
    }

    /**
     * Builds the 401 without any network call, attached to the request that does not carry the
     * access token.
     */
    private fun unauthorizedResponse(request: Request): Response {
        return Response.Builder()
                .code(HTTP_UNAUTHORIZED)
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .message("")
                .body(EmptyRequestBody())
                .build()
    }

    private fun refreshAccessToken(): Boolean {
        logger.debug("AuthenticationInterceptor refreshAccessToken START")
        // If the refresh fails, the stored credentials are cleared so the user has to log in again.
        val currentRefreshToken = preferenceService.getRefreshToken() ?: ""
        logger.debug("Token:***")

        var userConnectionException: UserConnectionException? = null
        try {
            val refreshTokenForm = RefreshTokenFormDO(preferenceService.deviceUuid, currentRefreshToken)
            val refreshResponse = refreshTokenService.refreshToken(refreshTokenForm)
            logger.debug("AuthenticationInterceptor refreshAccessToken refreshResponse:${refreshResponse.raw().code} body:${refreshResponse.body()}")
            if (refreshResponse.isSuccessful) {
                val loginResponse = refreshResponse.body()
                // The reply counts only when token, refresh and uuid are all non-empty. For
                // example, a 200 reply with an empty uuid is still treated as a failure.
                val isLoginResponseOK = loginResponse != null && !loginResponse.token.isNullOrEmpty() && !loginResponse.refresh.isNullOrEmpty() && !loginResponse.uuid.isNullOrEmpty()
                logger.debug("AuthenticationInterceptor refreshAccessToken loginResponseOk:$isLoginResponseOK")

                if (isLoginResponseOK) {
                    // The non-null assertion holds because isLoginResponseOK already checked
                    // loginResponse.
                    saveLoginCredentials(loginResponse!!)
                } else {
                    userConnectionException = UserConnectionException("AuthenticationInterceptor refreshAccessToken -> request is successful but Response is not OK: Response{$loginResponse}")
                }
            } else {
                userConnectionException = UserConnectionException("AuthenticationInterceptor refreshAccessToken -> request has failed: Response{${refreshResponse.body()} ErrorBody {${refreshResponse.errorBody()}}}")
            }
        } catch (e: Exception) {
            // Any exception, whether from the network call or from saving the credentials, is
            // turned into a failed refresh.
            userConnectionException = UserConnectionException(e)
            logger.error("AuthenticationInterceptor refreshAccessToken Exception:$e", e)
        }

        // Exactly one of the two ApiClientFactory callbacks runs for each refresh attempt.
        if (userConnectionException == null) {
            logger.debug("AuthenticationInterceptor refreshAccessToken onRefreshTokenSucceed")
            okHttpProvider.get().onRefreshTokenSucceed()
        } else {
            logger.debug("AuthenticationInterceptor refreshAccessToken onRefreshTokenFailed")
            okHttpProvider.get().onRefreshTokenFailed(userConnectionException)
            logger.debug("AuthenticationInterceptor onRefreshTokenFailsCleanLoginCredentials")
            // Clearing the access token means later requests skip authentication at the empty
            // check in intercept.
            preferenceService.setAccessToken("")
            preferenceService.setRefreshToken("")
            preferenceService.setUserUuid("")
        }

        val result = userConnectionException == null
        logger.debug("AuthenticationInterceptor refreshAccessToken END success:$result")
        return result
    }

    private fun saveLoginCredentials(newLoginCredentials: LoginResponseDO) {
        logger.debug("AuthenticationInterceptor saveNewLoginCredentials")
        logger.debug("Token:***")
        // These assertions hold only because refreshAccessToken calls this after checking that all
        // three fields are non-empty.
        preferenceService.setAccessToken(newLoginCredentials.token!!)
        preferenceService.setRefreshToken(newLoginCredentials.refresh!!)
        preferenceService.setUserUuid(newLoginCredentials.uuid!!)
    }

}
