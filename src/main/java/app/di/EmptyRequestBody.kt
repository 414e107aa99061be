/*
 * Provides a ResponseBody backed by an empty okio Buffer, so it reports length 0 and no content
 * type, for locally built responses.
 */
package app.di

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

internal class EmptyRequestBody : ResponseBody() {
    private val buffer: Buffer;
    init {
        buffer = Buffer()
        buffer.writeUtf8("")
    }
    override fun contentType(): MediaType? {
        return null
    }

    override fun contentLength(): Long {
        return buffer.size
    }

    override fun source(): BufferedSource {
        return buffer;
    }
}
