package app.gallery.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The sticky section header is only drawn over the list, so no view of the list takes its taps:
 * this listener takes a touch that starts on it and, when the finger lifts there, runs the
 * header's own click action (selecting the section).
 */
class StickyScrollListener(private val header: GallerySectionHeader) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
        e.actionMasked == MotionEvent.ACTION_DOWN && header.isOverStickyHeader(e)

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (e.actionMasked == MotionEvent.ACTION_UP && header.isOverStickyHeader(e)) {
            header.clickStickyHeader()
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
