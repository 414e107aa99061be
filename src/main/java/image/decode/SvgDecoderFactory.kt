/*
 * Returns an ImageDecoder when the MIME type is SVG, or when the bytes start with the SVG header
 * and contain the closing tag near the start; otherwise it returns null.
 */
package image.decode

import okio.BufferedSource
import okio.ByteString

internal class SvgDecoderFactory : DecoderFactory {

    private val allowSvg = true

    override fun create(request: DecodeRequest, options: Options): Decoder? {
        val fetch = request.source
        // The MIME check short-circuits, so the source is inspected only when the type isn't SVG.
        if (request.mimeType != "image/svg+xml" && !isSvg(fetch.source())) {
            // Not an SVG.
            return null
        }

        return ImageDecoder(
            repository = fetch,
            options = options,
            allowSvg = allowSvg,
        )
    }

    private fun isSvg(source: BufferedSource): Boolean {
        // Only the first 1024 bytes are searched for the tag.
        return source.rangeEquals(0, SVG_HEADER)
                && source.indexOfBytes(HTML_TAG_CLOSING, 0, 1024) != -1L
    }

    /**
     * A match may start only before toIndex minus the pattern size. With toIndex 1024 and a 4-byte
     * pattern, starts run from 0 to 1019. Each miss resumes one byte past the candidate.
     */
    private fun BufferedSource.indexOfBytes(bytes: ByteString, fromIndex: Long, toIndex: Long): Long {
        require(bytes.size > 0) { "bytes is empty" }
        val firstByte = bytes[0]
        val lastIndex = toIndex - bytes.size
        var currentIndex = fromIndex
        while (currentIndex < lastIndex) {
            currentIndex = indexOf(firstByte, currentIndex, lastIndex)
            if (currentIndex == -1L || rangeEquals(currentIndex, bytes)) {
                return currentIndex
            }
            currentIndex++
        }
        return -1L
    }

    /**
     * Equality rests only on allowSvg, which is always true, so all instances compare equal.
     */
    override fun equals(other: Any?) = other is SvgDecoderFactory && allowSvg == other.allowSvg

    override fun hashCode() = allowSvg.hashCode()
}
