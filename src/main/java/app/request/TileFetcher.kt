/*
 * Performs one blocking OkHttp call on the IO dispatcher and wraps the body bytes and headers in a
 * TileResponse. fetch returns null for any failure, except an IOException whose message contains
 * "AuthenticationError", which becomes InvalidAuthTokenException.
 */
package app.request

import app.auth.InvalidAuthTokenException
import app.request.model.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class TileFetcher {

    /**
     * Callers must treat null as a failed download; on success, send's result passes through
     * unchanged.
     */
    suspend fun fetch(req: HttpRequest): TileResponse? {
        try {
            return withContext(Dispatchers.IO) {
                    coroutineScope {  // Wait for all children to finish
                        val response = send(req.urlString, req.method, req.body, req.headers, req.queryParams)
                        response
                    }
            }
        } catch (error: Throwable) {
            // The match is case-sensitive; any other Throwable, CancellationException included, is
            // caught and ends in null.
            if (error is IOException && error.message != null &&
                error.message!!.contains("AuthenticationError", false)) {
                throw InvalidAuthTokenException()
            }
        }

        return null
    }

    /**
     * Sends one request and returns its body bytes with the response headers. A status outside
     * 2xx throws an IOException that carries the body, so a server's "AuthenticationError"
     * reaches [fetch].
     */
    private fun send(url: String, method: String, body: String?, headers: Map<String, String>, query: Map<String, String>): TileResponse {
        // Query entries are percent-encoded and appended after any already in the URL; a malformed
        // URL makes toHttpUrl throw, which fetch turns into null.
        val httpUrl = url.toHttpUrl().newBuilder().apply { query.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        val request = Request.Builder().url(httpUrl).apply { headers.forEach { (k, v) -> header(k, v) } }
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val bytes = response.body?.bytes() ?: ByteArray(0)
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: ${String(bytes)}")
            val responseHeaders = HashMap<String, Any?>()
            response.headers.forEach { (name, value) -> responseHeaders[name] = value }
            return TileResponse(bytes, responseHeaders)
        }
    }

    private companion object {
        /**
         * One client for all instances, so its connection pool and threads are shared.
         */
        val client = OkHttpClient()
    }
}
