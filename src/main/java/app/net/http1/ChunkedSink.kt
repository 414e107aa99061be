/*
 * Writes a request body with HTTP/1.1 chunked transfer encoding through the codec's buffered sink.
 * Each non-empty write becomes one chunk, and close writes the final chunk and sets the codec
 * state to 3.
 */
package app.net.http1

import codec.Http1Codec
import streams.Buffer2
import streams.BufferedSink
import streams.ForwardingTimeout
import streams.Sink
import streams.Timeout

class ChunkedSink(val exchange: Http1Codec) : Sink {
    var closed = false
    val timeout: ForwardingTimeout = ForwardingTimeout((exchange.sink as BufferedSink).sink.timeout())

    /**
     * A second close does nothing; the first writes the zero-size last chunk with an empty trailer
     * section and detaches the timeout.
     */
    @Synchronized
    override fun close() {
        if (this.closed) {
            return
        }
        this.closed = true
        (this.exchange.sink as BufferedSink).writeUtf8("0\r\n\r\n")
        Http1Codec.detachTimeout(this.exchange, this.timeout)
        this.exchange.state = 3
    }

    override fun write(source: Buffer2, byteCount: Long) {
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        // An empty write is skipped, because a zero-size chunk would end the body.
        if (byteCount == 0L) {
            return
        }
        val bufferedSink = this.exchange.sink as BufferedSink
        if (bufferedSink.closed) {
            throw IllegalStateException("closed")
        }
        // Frames the data as hex size, CRLF, the data, then CRLF; for example, 300 bytes go out as
        // 12c, CRLF, the 300 bytes, CRLF.
        bufferedSink.buffer.writeHexadecimalUnsignedLong(byteCount)
        bufferedSink.emitCompleteSegments()
        val sink = this.exchange.sink as BufferedSink
        sink.writeUtf8("\r\n")
        sink.write(source, byteCount)
        sink.writeUtf8("\r\n")
    }

    @Synchronized
    override fun flush() {
        if (this.closed) {
            return
        }
        (this.exchange.sink as BufferedSink).flush()
    }

    override fun timeout(): Timeout {
        return this.timeout
    }
}
