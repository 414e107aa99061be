/*
 * Decodes brotli or gzip response bodies for requests that carry no Accept-Encoding of their own.
 * A request that already has that header goes through unchanged, and its response is returned as
 * is. Otherwise a derived request is given "br,gzip", and the response it yields may be rewritten
 * with a decoded body.
 */
package app.net.interceptor

import I9.F_2
import I9.u_2
import K9.b_2
import r9.G_2
import r9.H_2
import r9.W_2
import r9.X_2
import r9.a0_2
import x9.e_2
import x9.f_2

object DecompressionInterceptor : H_2 {

    // <editor-fold desc="DecompressionInterceptor methods">
    override fun intercept(chain: G_2): X_2 {
        val realChain = chain as f_2
        val request = realChain.e
        return if (request.b("Accept-Encoding") != null) {
            realChain.b(request)
        } else {
            val newRequest = request.c()
            newRequest.d("Accept-Encoding", "br,gzip")

            // Call next in the chain
            val response = realChain.b(newRequest.b())

            if (e_2.a(response)) {
                // A missing body or a missing Content-Encoding header returns the response
                // undecoded.
                val responseBody = response.j ?: return response

                val encoding: String = response.k("Content-Encoding", null) ?: return response
                val source: F_2
                when {
                    // br is checked first, so a header naming both, such as "gzip, br", is decoded
                    // as brotli; any other encoding leaves the response untouched.
                    encoding.contains("br") -> {
                        source = I9.b_2.d(I9.b_2.k(b_2(responseBody.source().i0())))
                    }
                    encoding.contains("gzip") -> {
                        source = I9.b_2.d(u_2(responseBody.source()))
                    }
                    else -> {
                        return response
                    }
                }

                val builder = W_2(response)
                builder.removeHeader("Content-Encoding")
                builder.removeHeader("Content-Length") // Since length is no longer correct because it is now decompressed
                builder.body(a0_2.b(source, responseBody.contentType(), -1L))
                return builder.build()
            }
            response
        }
    }
    // </editor-fold desc="DecompressionInterceptor methods">
}
