/*
 * Reads a response body with no declared length until the stream ends; reaching the end marks the
 * body finished and releases the codec.
 */
package app.net.http1

import codec.Http1Codec
import streams.Buffer2
import java.io.IOException

class UnknownLengthSource(exchange: Http1Codec) : AbstractHttpSource(exchange) {
    var finished = false

    override fun close() {
        if (exchange2) {
            return
        }
        // Closing before the end of the stream releases the codec here; after the end, read has
        // already released it.
        if (!finished) {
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
        if (finished) {
            return -1L
        }

        val read = super.read(sink, byteCount)
        if (read == -1L) {
            finished = true
            release()
            return -1L
        }
        return read
    }
}
