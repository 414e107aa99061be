package app.pagerender

import android.os.ParcelFileDescriptor
import app.renderconfig.RenderConfig
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens [source] for the calling [PdfRendererView], builds a [PdfDocumentHolder] for it off the main thread and
 * shows it on the main thread. Any failure is passed to [reportError] on the main thread.
 */
internal suspend fun PdfRendererView.loadDocument(
    source: File,
    documentKey: String?,
    config: RenderConfig,
) {
    try {
        val path = source.path
        // A missing file is opened through an empty path.
        val safe = try {
            // A path that Files cannot check, such as a malformed one, is treated as missing.
            if (Files.exists(Paths.get(path))) path else ""
        } catch (ignored: Exception) {
            ""
        }
        val target = File(safe)
        val pFD = ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_READ_ONLY)
        val core = withContext(Dispatchers.IO) {
            // A null documentKey throws here and is reported through reportError like any other
            // failure.
            PdfDocumentHolder(pFD, context, documentKey!!, config)
        }
        withContext(Dispatchers.Main) {
            // Switches to Main because showDocument changes views.
            showDocument(core, source)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportError(e)
        }
    }
}
