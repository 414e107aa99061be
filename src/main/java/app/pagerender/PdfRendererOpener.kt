/*
 * Opens a PdfRenderer on the descriptor, prepares a PdfSource on the IO dispatcher, and bundles
 * descriptor, source and renderer into a PdfDocumentHolder.
 */
package app.pagerender

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdfsupport.PdfSourceOptions

class PdfRendererOpener(
    private val fd: ParcelFileDescriptor,
    private val context: Context,
    private val filePath: String,
    private val options: PdfSourceOptions,
) {
    suspend fun open(): PdfDocumentHolder {
        val renderer = PdfRenderer(fd)
        val source = PdfSource(context, filePath, options)
        withContext(Dispatchers.IO) { source.prepare() }
        return PdfDocumentHolder(fd, source, renderer).apply {
            // Launched without waiting, so open returns before the cached bitmaps are copied in
            // key order into preloadedPagesInOrder.
            scope.launch {
                pageBitmapCache.entries()
                    .sortedBy { it.key }
                    .forEach { preloadedPagesInOrder.add(it) }
            }
        }
    }
}
