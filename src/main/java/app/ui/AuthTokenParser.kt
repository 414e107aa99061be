package app.ui

import app.weather2.AccessToken
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Parses a JSON token string into an [AccessToken].
 *
 * @param tokenData JSON expected to contain "access_token", "expires", and "token_type".
 * @throws ParseException if the "expires" string cannot be parsed.
 * @return An AccessToken object created from the parsed data.
 */
@Throws(ParseException::class)
fun parseAccessToken(tokenData: String): AccessToken {
    return AccessToken.gsonUnderlying.fromJson(tokenData, Map::class.java)!!.let { token ->
        val accessToken = token["access_token"] as String
        // The pattern has no zone, so the time is read in the JVM default time zone.
        val expectedFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
        val expires = token["expires"] as String
        val date = expectedFormat.parse(expires)!!

        val tokenType = token["token_type"] as String
        return@let AccessToken(accessToken, tokenType, date)
    }
}

/** The parser under the object name that the tile worker calls. */
object AuthTokenParser {
    @Throws(ParseException::class)
    fun parseAccessToken(tokenData: String): AccessToken = app.ui.parseAccessToken(tokenData)
}
