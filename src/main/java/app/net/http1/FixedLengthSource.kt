/*
 * Reads a response body of known length. It stops after bytesRemaining bytes and releases the
 * codec as soon as the count reaches zero.
 */
package app.net.http1

import codec.Http1Codec
import connection.RealConnection
import streams.Buffer2
import util.SourceUtils
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

class FixedLengthSource(val exchange4: Http1Codec, var bytesRemaining: Long) : AbstractHttpSource(exchange4) {
    init {
        // An empty body is already complete, so the codec is released before any read.
        if (bytesRemaining == 0L) {
            release()
        }
    }

    override fun close() {
        if (exchange2) {
            return
        }
        // Unread bytes left at close are skipped through SourceUtils.discard; if it returns false,
        // the connection takes no new exchanges.
        if (bytesRemaining != 0L && !SourceUtils.discard(this, TimeUnit.MILLISECONDS)) {
            (exchange4.connection as RealConnection).noNewExchanges()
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
        if (bytesRemaining == 0L) {
            return -1L
        }

        // For example, with 100 bytes left and 8192 requested, at most 100 are read; once all are
        // read the codec is released, and later reads return -1.
        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            (exchange4.connection as RealConnection).noNewExchanges()
            val e = ProtocolException("unexpected end of stream")
            release()
            throw e
        }

        bytesRemaining -= read
        if (bytesRemaining == 0L) {
            release()
        }
        return read
    }
}
