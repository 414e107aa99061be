/*
 * Runs one of four jobs chosen by kind, casting input to the type that job needs and returning its
 * result from run. Kind 0 decodes image bytes into a bitmap. Kind 1 expires the tiles behind a
 * vector source's cache keys and reports each one. Kind 2 fetches an access token with client
 * credentials and dispatches it as an event. Any other kind performs a generic HTTP request and
 * wraps its status, headers and decoded body in a UrlResponse. The worker keeps no state beyond
 * kind and input, so each call to run repeats the whole job.
 */
package maps.tiles

import android.graphics.BitmapFactory
import android.util.Log
import app.auth.InvalidAuthTokenException
import app.weather2.AccessToken
import app.weather2.AuthErrorType
import app.weather2.AuthHeaderProvider
import app.weather2.StringFormatter
import app.event.EventDispatchUtil
import app.event.TokenEvent
import app.ui.AuthTokenParser
import app.camera.ui.HashParser
import app.map.advanced.ShapeLambdaFunction
import app.channel.NodeSequence
import app.clock.MultiLambda
import app.request.model.HttpRequest
import app.request.model.UrlResponse
import app.tile.TileState
import y.UnauthorizedException
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

class TileNetworkWorker(private val kind: Int, private val input: Any?) {
    /**
     * An input of the wrong type for the chosen kind fails at its cast, before any work starts.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> {
            val bytes = input as ByteArray
            // decodeByteArray returns null for bytes it can't decode, and that null becomes an
            // IllegalArgumentException instead of a null result.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalArgumentException("Invalid image data")
        }
        1 -> {
            val source = input as VectorTileSource
            try {
                val pyramid = source.pyramid
                // Mapped keys pass through a set before the loop, so a key listed twice expires
                // its tile and fires the dispatcher only once.
                sequence(NodeSequence(pyramid.storage.cache, null))
                    .map(ShapeLambdaFunction(23))
                    .toMutableSet()
                    .toList()
                    .forEach { key ->
                        val parsed = HashParser.parseHash(key) ?: return@forEach
                        // Keys that don't parse, or whose tile isn't in the pyramid, are skipped
                        // without error.
                        val tile = pyramid.getTile(parsed) ?: return@forEach
                        tile.state = TileState.Expired
                        pyramid.waitingTiles[tile.key] = true
                        source.dispatcher?.invoke(parsed.column, parsed.row, parsed.zoom)
                    }
            } catch (err: Throwable) {
                // Any failure, even one partway through the loop, is logged and swallowed, so
                // tiles handled before it stay expired and run still returns Unit.
                Log.e("VectorTileSource", "invalidate() failed", err)
            }
            Unit
        }
        2 -> {
            val requestMethod = "POST"
            val token = "https://prod.v1.api.mapsgl.aerisapi.com/auth/token"
            val clientId = "Content-Type"
            val grantType = "application/x-www-form-urlencoded"

            val value = "Authorization"
            val contentType = "grant_type=client_credentials"

            val encoder = Base64.getEncoder()
            val authHeader: AuthHeaderProvider = input as AuthHeaderProvider
            val token1 = authHeader.account.id
            val propertyValue = StringFormatter.format(token1, ":", authHeader.account.secret)

            // The Basic credential is the Base64 of the UTF-8 bytes of the formatted account id
            // and secret.
            val encoded = encoder.encodeToString(propertyValue.toByteArray(Charsets.UTF_8))
            val connection: HttpURLConnection = (URL(token).openConnection() as HttpURLConnection).apply {
                this.requestMethod = requestMethod
                setRequestProperty(clientId, grantType)
                setRequestProperty(value, "Basic " + encoded)
                doOutput = true
            }

            try {
                // Reading responseCode sends the request and waits for the reply, so the form body
                // must be written before it.
                connection.outputStream.write(contentType.toByteArray(Charsets.UTF_8))
                // Only a 200 reply replaces authHeader.token; on any other status the earlier
                // token stays and is what hasValidToken then judges.
                if (connection.responseCode == 200) {
                    val reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192)
                    authHeader.token = AuthTokenParser.parseAccessToken(reader.readText())
                }
                if (authHeader.hasValidToken()) {
                    val response = authHeader!!.token
                    val token: AccessToken = response!!
                    val data = token

                    // Listeners get a TokenEvent only when hasValidToken passes.
                    EventDispatchUtil.dispatchEvent(authHeader, TokenEvent(data))
                }
                else {
                    val reason = AuthErrorType.InvalidAuthToken
                    throw InvalidAuthTokenException()
                }
            } catch (ex: Exception) {
                // Every exception, including the one thrown just above, is rethrown, so the caller
                // sees the failure.
                when (ex) {
                    else -> throw ex
                }
            }
            Unit
        }
        else -> {
            val httpReq: HttpRequest = input as HttpRequest
            val baseUrl: String = httpReq!!.url
            // Only literal plus signs are rewritten, to %2B; every other character of the URL
            // passes through unchanged.
            val encodedUrl: String = baseUrl.replace("+", "%2B")
            val guard = if (httpReq!!.queryParams.isEmpty()) {
                encodedUrl
            } else {
                val query = httpReq!!.queryParams.entries.joinToString(separator = """&""", transform = MultiLambda(6))
                // A url already holding a query, such as one ending in ?a=1, gets & before the
                // joined params; one without gets ?.
                val separator = if (baseUrl.contains("?")) "&" else "?"
                StringFormatter.format(encodedUrl, separator, query)
            }
            val target = URL(guard)
            val connection: HttpURLConnection = (target.openConnection() as HttpURLConnection).apply {
                instanceFollowRedirects = true
            }

            try {
                connection.apply {
                    requestMethod = httpReq.method
                    doInput = true
                    // Content-Type is set before the custom headers, so a Content-Type entry in
                    // headers replaces it.
                    setRequestProperty("Content-Type", httpReq.contentType)
                    httpReq.headers.forEach { (key, value) ->
                        setRequestProperty(key, value)
                    }
                    // A body is sent only for POST and PUT, and only when it is non-null.
                    if (httpReq.method == "POST" || httpReq.method == "PUT") {
                        doOutput = true
                        httpReq!!.body?.let { payload ->
                            OutputStreamWriter(outputStream).use { writer ->
                                writer.write(payload)
                                writer.flush()
                            }
                        }
                    }
                }

                val status = connection.responseCode
                val responseType: String = connection.contentType?.lowercase() ?: ""
                val headers: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<String, List<String>>()
                // headerFields lists the status line under a null key, which is dropped so headers
                // holds only named fields.
                connection!!.headerFields.forEach { (key, value) ->
                    if (key != null) {
                        headers[key] = value
                    }
                }

                var responseSource: InputStream? = null
                var errorStreamText: String? = null

                when {
                    status in 200..299 -> responseSource = connection.inputStream
                    // A 401 ends the call before any body is read; the finally block still
                    // disconnects.
                    status == 401 -> throw UnauthorizedException("Unauthorized request to ${guard}")
                    // a 403 response body is still read like a successful one
                    status == 403 -> responseSource = connection.inputStream
                    else -> {
                        // errorStream can be null, and its text is read only to print it:
                        // non-blank JSON error bodies are printed before the generic exception.
                        connection.errorStream?.let { errStream ->
                            errorStreamText = errStream.bufferedReader().use(BufferedReader::readText)
                        }
                        val errorPreview = errorStreamText.orEmpty()
                        if (responseType.contains("application/json") && errorStreamText != null && errorPreview.isNotBlank()) {
                            println("URLRequest error response (${status}): ${errorPreview}")
                        }
                        throw Exception("HTTP $status error for $guard")
                    }
                }

                // The body is decoded by content type, in order: JSON first, then any type
                // containing text, otherwise raw bytes.
                val body: Any? = responseSource?.use { source ->
                    when {
                        responseType.contains("application/json") -> source.bufferedReader(Charsets.UTF_8).use { it.readText() }
                            .let { payload ->
                                // falls back to the raw text when the payload is not valid JSON
                                try {
                                    val trimmed: String = payload!!.trim()
                                    // A trimmed payload starting with [ becomes a JSONArray,
                                    // anything else is tried as a JSONObject; a blank JSON body,
                                    // for example, fails that parse and is returned as its raw
                                    // string.
                                    if (trimmed.startsWith("[")) {
                                        JSONArray(payload)
                                    } else {
                                        JSONObject(payload)
                                    }
                                } catch (e: Exception) {
                                    payload
                                }
                            }
                        // Since JSON is matched first, this branch takes the remaining text types
                        // such as text/plain or text/html.
                        responseType.contains("text") -> {
                            source.bufferedReader(Charsets.UTF_8).use { reader: BufferedReader -> reader.readText() }
                        }
                        else -> source.readBytes()
                    }
                }

                UrlResponse(
                    value = body,
                    headers = headers,
                    statusCode = status,
                    contentType = responseType,
                )
            } finally {
                // disconnect runs on every path out of the try, including the 401 and other thrown
                // errors.
                connection.disconnect()
            }
        }
    }
}
