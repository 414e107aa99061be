/*
 * Zero-argument action bound to a PdfRendererView, with mode choosing what it does. Mode 0 calls
 * onLoaded on the view's listener when one is set and returns Unit. Any other mode returns the
 * view's total page count boxed as an Integer.
 */
package app.pagerender;

import com.rajat.pdfviewer.PdfRendererView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionFunction implements Function0 {
    public final int mode;
    public final PdfRendererView view;

    public ViewActionFunction(PdfRendererView pdfRendererView, int mode) {
        this.mode = mode;
        this.view = pdfRendererView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        PdfRendererView pdfRendererView = this.view;
        switch (i) {
            case 0:
                PdfRendererListener pdfRendererListener = pdfRendererView.t;
                // With no listener set, mode 0 still returns Unit and has no other effect.
                if (pdfRendererListener != null) {
                    pdfRendererListener.onLoaded();
                }
                return Unit.INSTANCE;
            default:
                int ignored = PdfRendererView.u;
                return Integer.valueOf(pdfRendererView.getTotalPageCount());
        }
    }
}
