/*
 * Combines a base URI with a delimited string in one pass, then rebuilds the result with empty
 * entries removed from its list f.
 */
package net.oblafen

import r9.E_2
import t9.d_2
import java.net.URI

object UriPaths {
    /**
     * Appends the slash-separated [pathSegments] to [uri] and drops every empty path segment
     * of the result.
     */
    @JvmStatic
    fun appendPathSegments(uri: URI, pathSegments: String): URI {
        val parsedUrl = try {
            val uriBuilder = E_2()
            uriBuilder.d(null, uri.toString())
            uriBuilder.a()
        } catch (e: IllegalArgumentException) {
            null
        }
        val urlBuilder = parsedUrl!!.f()
        var segmentStart = 0
        // Runs at least once, so an empty pathSegments still makes one call; the fourth flag is
        // false only for a piece ending the string.
        do {
            val segmentEnd = d_2.e(segmentStart, pathSegments.length, pathSegments, "/\\")
            urlBuilder.e(
                segmentStart,
                segmentEnd,
                pathSegments,
                segmentEnd < pathSegments.length,
                false
            )
            segmentStart = segmentEnd + 1
        } while (segmentStart <= pathSegments.length)

        val url = urlBuilder.a()
        val urlBuilderWithoutEmptyPath = url.f()

        // Reverse order keeps url.f indices aligned with the builder copy while entries are
        // removed.
        for (index in url.f.indices.reversed()) {
            if (url.f[index].isEmpty()) {
                urlBuilderWithoutEmptyPath.f.removeAt(index)
                // One empty entry is restored if all were removed.
                if (urlBuilderWithoutEmptyPath.f.isEmpty()) {
                    urlBuilderWithoutEmptyPath.f.add("")
                }
            }
        }
        return urlBuilderWithoutEmptyPath.a().i()
    }
}
