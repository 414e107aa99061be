package app.pagerender

import com.rajat.pdfviewer.PdfRendererView

/**
 * Renders every page of the current document in order.
 */
internal suspend fun PdfRendererView.renderPages() {
    // Read once so the whole loop renders the same document, even if another is shown meanwhile.
    val pdfRenderer = pdfRendererCore
    val total = pdfRenderer.getPageCount()
    for (pageIndex in 0 until total) {
        pdfRenderer.pageRenderer.renderPage(pageIndex)
    }
}
