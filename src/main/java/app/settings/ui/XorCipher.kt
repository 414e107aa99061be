/*
 * XORs the bytes of an okio buffer in place with a repeating key, segment by segment through the
 * cursor. keyIndex carries across segments, so with a 3-byte key the sixth byte uses key[5 % 3] =
 * key[2]. The key must be non-empty, because the modulo needs a non-zero length.
 */
package app.settings.ui

import okio.Buffer.UnsafeCursor

/**
 * XORs every byte reachable through [cursor] with [key], repeating the key.
 */
fun xorTransform(cursor: UnsafeCursor, key: ByteArray) {
    val keyLength = key.size
    var keyIndex = 0L
    do {
        val segment = cursor.data
        var pos = cursor.start
        val end = cursor.end
        if (segment != null) {
            while (pos < end) {
                val ki = (keyIndex % keyLength).toInt()
                segment[pos] = (segment[pos].toInt() xor key[ki].toInt()).toByte()
                keyIndex++
                pos++
            }
        }

        check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
        val nextStart = if (cursor.offset == -1L) 0L else cursor.offset + (cursor.end - cursor.start)
    } while (cursor.seek(nextStart) != -1)
}
