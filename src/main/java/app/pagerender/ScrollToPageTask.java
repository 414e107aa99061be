/*
 * Moves a PdfRendererView's RecyclerView to a page position when run. It does nothing unless the
 * layout manager is a LinearLayoutManager and the adapter exists and has items. When it does
 * scroll, smoothScroll chooses between C0 and f1. After that it posts a CameraModelValidator built
 * with mode 2 to the RecyclerView, so that work runs after this task returns.
 */
package app.pagerender;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.pdfviewer.PdfRendererView;

public final class ScrollToPageTask implements Runnable {
    public final PdfRendererView view;
    public final boolean smoothScroll;
    public final int position;

    public ScrollToPageTask(PdfRendererView pdfRendererView, boolean smoothScroll, int position) {
        this.view = pdfRendererView;
        this.smoothScroll = smoothScroll;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LinearLayoutManager linearLayoutManager;
        int i = PdfRendererView.u;
        PdfRendererView pdfRendererView = this.view;
        int position = this.position;
        boolean smooth = this.smoothScroll;
        RecyclerView.LayoutManager layoutManager = pdfRendererView.getRecyclerView().getLayoutManager();
        // Other layout manager types fall through to null, which makes the task a no-op.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager != null) {
            RecyclerView.Adapter adapter = pdfRendererView.getRecyclerView().getAdapter();
            // With a missing or empty adapter there is no row to move to, so neither the scroll
            // call nor the follow-up post happens. The position itself is not checked against the
            // item count here.
            if (adapter != null && adapter.getItemCount() != 0) {
                if (smooth) {
                    // C0 takes the RecyclerView and the position, while f1 takes the position and
                    // 0.
                    linearLayoutManager.C0(pdfRendererView.getRecyclerView(), position);
                } else {
                    linearLayoutManager.f1(position, 0);
                }
                pdfRendererView.getRecyclerView().post(new CameraModelValidator(pdfRendererView, 2));
            }
        }
    }
}
