/*
 * Shows a page-number label while a list scrolls, reports each newly chosen page through
 * updatePage, and asks schedulePrefetch for a position once scrolling stops. lastPage and
 * scrollDirection carry over between callbacks. A single hideRunnable hides the label 3000 ms
 * after the last page change or after scrolling goes idle.
 */
package app.pagerender

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorScrollListener(
    private val pageNoView: TextView,
    private val totalPages: () -> Int,
    private val updatePage: (Int) -> Unit,
    private val schedulePrefetch: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    /**
     * Starting at -1 makes the first valid position count as a change.
     */
    private var lastPage = -1
    private var scrollDirection = 0
    private val hideRunnable = Runnable { pageNoView.visibility = View.GONE }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val lm = rv.layoutManager as LinearLayoutManager
        val firstV = lm.findFirstVisibleItemPosition()
        val firstC = lm.findFirstCompletelyVisibleItemPosition()
        val lastV = lm.findLastVisibleItemPosition()
        val lastC = lm.findLastCompletelyVisibleItemPosition()

        // A zero dy keeps the previous direction, so a move with no vertical part does not reset
        // the edge being tracked.
        scrollDirection = when { dy > 0 -> +1; dy < 0 -> -1; else -> scrollDirection }
        // Prefer the page at the edge the list is moving toward.
        var idx: Int = when (scrollDirection) {
            -1 -> when {
                firstC != RecyclerView.NO_POSITION -> firstC
                firstV != RecyclerView.NO_POSITION -> firstV
                else -> lastV
            }
            +1 -> when {
                lastC != RecyclerView.NO_POSITION -> lastC
                lastV != RecyclerView.NO_POSITION -> lastV
                else -> firstV
            }
            else -> firstV
        }

        // Example: moving down with item 5 fully visible and item 6 partly visible picks 5; a
        // repeat of 5, or NO_POSITION, changes nothing.
        if (idx != lastPage && idx != RecyclerView.NO_POSITION) {
            updatePage(idx)
            // The shown page is 1-based: index 4 is formatted as page 5, with the total taken from
            // totalPages.
            pageNoView.text = pageNoView.context.getString(
                2131953634,
                idx + 1, totalPages()
            )
            pageNoView.visibility = View.VISIBLE
            // Cancelling before posting leaves one pending hide, so each change restarts the 3000
            // ms timer.
            pageNoView.removeCallbacks(hideRunnable)
            pageNoView.postDelayed(hideRunnable, 3000)
            lastPage = idx
        }
    }

    override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            pageNoView.removeCallbacks(hideRunnable)
            pageNoView.postDelayed(hideRunnable, 3000)

            val lm = rv.layoutManager as? LinearLayoutManager ?: return
            val first = lm.findFirstVisibleItemPosition()
            val last  = lm.findLastVisibleItemPosition()
            // Midpoint of the visible range by integer division; for example, first 3 and last 6
            // give 4.
            val current = (first + last) / 2
            schedulePrefetch(current)
        } else {
            // While dragging or settling, the hide is cancelled, so the label stays up.
            pageNoView.removeCallbacks(hideRunnable)
        }
    }
}
