/*
 * Passes an exception to the status listener's onError, and does nothing when no listener is set.
 */
package app.pagerender

import com.rajat.pdfviewer.PdfRendererView

internal fun PdfRendererView.reportError(cause: Exception) {
    statusListener?.onError(cause)
}
