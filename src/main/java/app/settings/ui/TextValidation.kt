package app.settings.ui

import okio.Buffer
import java.io.EOFException

/**
 * check if the buffer contains any non-printable control characters.
 *
 * this only inspects the first 16 code points of at most 64 bytes.
 */
fun Buffer.isPrintableText(): Boolean {
    return try {
        // copies at most 64 bytes for inspection
        val bufferCopy = Buffer()
        // copyTo leaves this buffer unread, so callers can still consume it.
        this.copyTo(bufferCopy, 0, size.coerceAtMost(64))

        (0 until 16).none {
            // Running out before 16 code points means everything seen was printable.
            if (bufferCopy.exhausted()) return true

            val codePoint = bufferCopy.readUtf8CodePoint()
            Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)
        }
    } catch (e: EOFException) {
        false
    }
}
