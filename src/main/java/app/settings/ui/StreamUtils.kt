/*
 * Collects small, independent helpers for hex text, closing, array widening, stream copying and
 * time conversion, none of which share state.
 */
package app.settings.ui

import app.camera.settings2.ScheduleValue
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

/**
 * Each byte becomes two lowercase hex digits, with negative bytes read as unsigned, so -1 gives
 * "ff" and the output is twice the input length.
 */
internal fun toHexString(buffer: ByteArray): String {
    return buildString(buffer.size * 2) {
        buffer.forEach {
            append(String.format("%02x", it))
        }
    }
}

/**
 * Close the given object if not `null`; runtime exceptions are rethrown, any other exception is swallowed.
 */
internal fun Closeable?.closeQuietly() { try { this?.close() } catch (e: RuntimeException) { throw e } catch (_: Exception) {} }

/**
 * An IntArray is widened into a new LongArray, a LongArray comes back as is, and null or any other
 * type gives null.
 */
internal fun Serializable?.toLongArray(): LongArray? =
    when (this) {
        is IntArray -> LongArray(size = this.size) { i -> this[i].toLong() }
        is LongArray -> this
        else -> null
    }

/**
 * Copy all bytes from <code>in</code> to <code>out</code>.
 */
@Throws(IOException::class)
internal fun InputStream.copyStream(out: OutputStream) { val buf = ByteArray(DEFAULT_BUFFER_SIZE); var i = read(buf); while(i != -1) { out.write(buf, 0, i); i = read(buf); } }

@Throws(IOException::class)
internal fun InputStream.copyBytes(out: OutputStream, numBytes: Int) {
    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
    var remaining = numBytes
    while (remaining > 0) {
        val min = minOf(remaining, DEFAULT_BUFFER_SIZE)
        val read = read(buf, 0, min)

        // Any read shorter than the requested chunk throws, even when more bytes would follow. A
        // numBytes of zero or less copies nothing.
        if (read != min) {
            throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
        }

        remaining -= read
        out.write(buf, 0, read)
    }
}

/**
 * Converts the value to fractional hours: 7:30 gives (420 + 30) / 60 = 7.5.
 */
fun ScheduleValue.toHours() =
    (60.0 * this.hour.toDouble() + this.minute.toDouble() ).div(60.0).toFloat()
