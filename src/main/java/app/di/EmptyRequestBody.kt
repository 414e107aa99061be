package app.di

import I9.k_2
import okio.BufferedSource
import r9.MediaType
import r9.ResponseBody

/**
 * Body of the synthetic 401 response. It reports no media type.
 */
internal class EmptyRequestBody : ResponseBody() {
    private val buffer:k_2;
    init {
        buffer = k_2(0)
        buffer.F0("")
    }
    override fun contentType(): MediaType? {
        return null
    }

    override fun contentLength(): Long {
        return buffer.e
    }

    override fun source(): BufferedSource {
        return buffer.k();
    }
}
