/*
 * Base class for HTTP/1 response body sources. It reads straight from the codec's buffered source,
 * shares the closed flag exchange2 with its subclasses, and gives the codec back through release
 * when the body ends or fails.
 */
package app.net.http1

import codec.Http1Codec
import connection.RealConnection
import streams.Buffer2
import streams.BufferedSource
import streams.ForwardingTimeout
import streams.Source
import streams.Timeout
import java.io.IOException

abstract class AbstractHttpSource(val exchange: Http1Codec) : Source {
    var exchange2 = false
    val timeout = ForwardingTimeout((exchange.source as BufferedSource).source.timeout())

    /**
     * Does nothing if the codec state is already 6 and throws unless it is 5; otherwise it
     * detaches the forwarding timeout and sets the state to 6.
     */
    fun release() {
        val codec = exchange
        when {
            codec.state == 6 -> return
            codec.state != 5 -> throw IllegalStateException("state: " + codec.state)
            else -> {
                Http1Codec.detachTimeout(codec, this.timeout)
                codec.state = 6
            }
        }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long {
        val codec = this.exchange
        // An IO error stops new exchanges on the connection and releases the codec before the
        // error is rethrown.
        try {
            return (codec.source as BufferedSource).read(sink, byteCount)
        } catch (e: IOException) {
            (codec.connection as RealConnection).noNewExchanges()
            release()
            throw e
        }
    }

    override fun timeout(): Timeout {
        return this.timeout
    }
}
