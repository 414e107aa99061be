/*
 * Reads a chunked HTTP/1.1 response body from the codec. It tracks the bytes left in the current
 * chunk and parses the next chunk header once they are used up. After the zero-size chunk it reads
 * the trailer headers, passes them to the client's cookie jar and releases the codec. A single
 * read never crosses a chunk boundary.
 */
package app.net.http1

import app.settings.ui.BitSetChain
import codec.Http1Codec
import connection.RealConnection
import headers.HeaderUtils
import http.Headers
import http.HeadersBuilder
import http.HttpClientWrapper
import http.HttpUrl
import streams.Buffer2
import streams.BufferedSource
import util.SourceUtils
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

class ChunkedSource(
    val exchange3: Http1Codec,
    val url: HttpUrl
) : AbstractHttpSource(exchange3) {
    /**
     * -1 before the first chunk header, 0 at the end of a chunk, otherwise the unread bytes of the
     * current chunk.
     */
    var bytesRemaining: Long = -1
    var hasMoreChunks = true

    override fun close() {
        if (exchange2) {
            return
        }
        // Closing early tries to skip the rest of the body; if SourceUtils.discard returns false,
        // the connection takes no new exchanges and the codec is released.
        if (hasMoreChunks && !SourceUtils.discard(this, TimeUnit.MILLISECONDS)) {
            (this.exchange3.connection as RealConnection).noNewExchanges()
            release()
        }
        exchange2 = true
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        if (byteCount < 0) {
            throw IllegalArgumentException(("byteCount < 0: " + byteCount).toString())
        }
        if (exchange2) {
            throw IllegalStateException("closed")
        }
        if (!hasMoreChunks) {
            return -1
        }
        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            if (bytesRemaining != -1L) {
                // Read the suffix of the previous chunk.
                (exchange3.source as BufferedSource).readUtf8LineStrict(Long.MAX_VALUE)
            }
            try {
                bytesRemaining = (exchange3.source as BufferedSource).readHexadecimalUnsignedLong()
                val extensions = (exchange3.source as BufferedSource).readUtf8LineStrict(Long.MAX_VALUE).trim()
                if (bytesRemaining < 0L || extensions.length > 0 && !extensions.startsWith(";")) {
                    throw ProtocolException(
                        "expected chunk size and optional extensions" + ""
                            + " but was \"" + bytesRemaining + extensions + "\""
                    )
                }
            } catch (e: NumberFormatException) {
                // Bad hex digits surface as a ProtocolException, not a NumberFormatException.
                throw ProtocolException(e.message)
            }

            if (bytesRemaining == 0L) {
                hasMoreChunks = false
                val headersReader = this.exchange3.headersReader as BitSetChain
                val headersBuilder = HeadersBuilder()
                while (true) {
                    // Each trailer line is charged against headersReader.headerLimit, which caps
                    // the length of the next line read.
                    val line = (headersReader.source as BufferedSource).readUtf8LineStrict(headersReader.headerLimit)
                    headersReader.headerLimit -= line.length.toLong()
                    if (line.isEmpty()) {
                        this.exchange3.trailers = headersBuilder.build()
                        HeaderUtils.receiveHeaders(
                            (this.exchange3.client as HttpClientWrapper).cookieJar,
                            this.url,
                            this.exchange3.trailers as Headers
                        )
                        release()
                        break
                    }
                    headersBuilder.addLine(line)
                }
            }
            if (!hasMoreChunks) {
                return -1
            }
        }

        // Caps the read at the bytes left in the chunk; for example, with 26 left and 8192
        // requested, at most 26 bytes are read.
        val read = super.read(sink, minOf(byteCount, bytesRemaining))
        // End of stream inside a chunk means the body was cut short.
        if (read == -1L) {
            (this.exchange3.connection as RealConnection).noNewExchanges()
            val e = ProtocolException("unexpected end of stream")
            release()
            throw e
        }

        bytesRemaining -= read
        return read
    }
}
