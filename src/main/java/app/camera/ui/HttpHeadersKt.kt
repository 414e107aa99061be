/*
 * Helpers for an HTTP cache: a key derived from a request URL, a strict reader for a decimal int,
 * and the set of header names listed in Vary headers.
 */
package app.camera.ui

import bytes.ByteSource
import bytes.ByteString2
import http.HeaderList
import http.RequestUrl
import java.io.IOException
import java.util.TreeSet

fun cacheKey(url: RequestUrl): String = ByteString2.encodeUtf8(url.value).digest("MD5").hex()

@Throws(IOException::class)
fun readInt(source: ByteSource): Int {
    try {
        val result = source.readDecimalLong()
        val line = source.readUtf8LineStrict(Long.MAX_VALUE)
        // The number must fill its whole line: "42\n" yields 42, while "42 x\n" leaves " x" and
        // throws, as do negatives and values above Int.MAX_VALUE.
        if (result < 0 || result > Int.MAX_VALUE || line.isNotEmpty()) {
            throw IOException("expected an int but was \"$result$line\"")
        }
        return result.toInt()
    } catch (e: NumberFormatException) {
        throw IOException(e.message)
    }
}

/** Returns the header names listed in all Vary headers, compared case-insensitively. */
fun HeaderList.varyFields(): Set<String> {
    var result: MutableSet<String>? = null
    for (i in 0 until size()) {
        if (!"Vary".equals(name(i), ignoreCase = true)) {
            continue
        }

        val value = value(i)
        if (result == null) {
            // The case-insensitive set keeps one entry per name whatever its case. Without any
            // Vary header the set is never created, and an empty set is returned.
            result = TreeSet(String.CASE_INSENSITIVE_ORDER)
        }
        for (varyField in value.split(',')) {
            result.add(varyField.trim())
        }
    }
    return result ?: emptySet()
}
