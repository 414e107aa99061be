/*
 * Exposes a possibly null buffered source and image metadata as a fetch result. Reads and close
 * share one lock. After close, source() fails its check, and a null source throws when accessed.
 */
package image.decode

import app.camera.ui.ImageMetadata
import okio.BufferedSource
import util.closeQuietly

internal class BufferedFetchResult(
                                   private val source: BufferedSource?,
                                   callback: () -> Unit,
                                   private val metadata: ImageMetadata) :
    FetchResult() {

    private var closed = false
    override fun metadata() = metadata

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        return source!!
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
    }
}
