/*
 * Wraps one URL-to-file copy as a callable object. Invoking it copies every byte from the URL's
 * stream into the file, then closes both streams.
 */
package app.photo.save

import java.io.File
import java.net.URL

class UrlDownloadCopyLambda(private val url: String, private val file: File) {
    suspend operator fun invoke() = URL(url).openStream().use { `input` -> file.outputStream().use { output -> `input`.copyTo(output) } }
}
