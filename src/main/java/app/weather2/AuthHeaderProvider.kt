/*
 * Supplies a bearer Authorization header for requests and caches one access token per instance.
 * getAuthHeaders asks hasValidToken about the cached token. When the token is missing, empty or
 * expired, it authenticates the account on the IO dispatcher and then builds the header.
 */
package app.weather2

import android.os.Build
import app.event.EventDispatcher
import app.event.EventDispatcherProvider
import com.jalrinex.mapsgl.config.weather.account.JalrinexAccount
import java.net.URL
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This implementation manages the authentication tokens
 * required for each request.
 */
class AuthHeaderProvider(private val account: JalrinexAccount, server: URL) :
    EventDispatcherProvider {

    private var token: AccessToken? = null

    override val eventDispatcher: EventDispatcher = EventDispatcher()

    /** Returns the authorization header, fetching a new token first when the current one is not valid. */
    suspend fun getAuthHeaders(): Map<String, String> {
        if (!hasValidToken()) {
            withContext(Dispatchers.IO) {
                token = JalrinexUtils.authenticate(
                    account,
                    JalrinexUtils.PublicAuthParams(
                        "wxTiles=1&wxTilesAccess-time=1d&wxTilesAccess-geography=r1:p1:t1:a1:f1&",
                        null,
                        "Android " + Build.VERSION.RELEASE
                    )
                )
            }
        }
        // When authentication leaves no token, the caller gets an empty map instead of an error.
        return token?.accessToken?.let {
            mapOf(
                "Authorization" to "Bearer $it"
            )
        } ?: emptyMap()
    }

    private fun hasValidToken(): Boolean {
        token?.let { token ->
            val offsetMillis = ZonedDateTime.now().offset.totalSeconds * 1000.0
            // The expiry is shifted by the local UTC offset. The division is floating point, so 30
            // seconds left gives 0.5, which still counts as valid. A token whose expires is null
            // throws here.
            val minutesLeft = (token.expires?.time!! + offsetMillis - System.currentTimeMillis()) / (1000 * 60)
            if (token.accessToken.isNotEmpty() && minutesLeft > 0) {
                return true
            }
        }
        return false
    }
}
