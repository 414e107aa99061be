/*
 * Reads a PDF page's width and height and stores them as a Size in the document holder's pageSizes
 * under pageIndex. Both modes store the same entry. Mode 0 returns the new Size so the caller can
 * use it at once, and any other mode returns Unit.
 */
package app.pagerender;

import android.graphics.pdf.PdfRenderer;
import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSizeFunction implements Function1 {
    public final int mode;
    public final PdfDocumentHolder document;
    public final int pageIndex;

    public PageSizeFunction(PdfDocumentHolder pdfDocumentHolder, int pageIndex, int mode) {
        this.mode = mode;
        this.document = pdfDocumentHolder;
        this.pageIndex = pageIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PdfRenderer.Page page = (PdfRenderer.Page) obj;
        switch (this.mode) {
            case 0:
                Size size = new Size(page.getWidth(), page.getHeight());
                this.document.pageSizes.put(Integer.valueOf(this.pageIndex), size);
                return size;
            default:
                this.document.pageSizes.put(Integer.valueOf(this.pageIndex), new Size(page.getWidth(), page.getHeight()));
                return Unit.INSTANCE;
        }
    }
}
