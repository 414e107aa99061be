package app.gallery.ui

import app.R
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.photodelete.GalleryAdapter
import app.camera.photos.SectionItem
import gallery.viewholder.HeaderHolder

/**
 * An ItemDecoration for the gallery list which provides a sticky section header for the gallery screen.
 * It binds its own header holder to the section of the top item and draws it at the top of the list.
 * When the first item of the next section reaches the header, the drawing is translated up so that the
 * current section header is pushed off the top by the next one.
 */
class GallerySectionHeader(
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val adapter: GalleryAdapter
) : RecyclerView.ItemDecoration() {
    /**
     * Created once by this decoration and only drawn onto the canvas, so binding it leaves the
     * list's own holders alone.
     */
    private val headerHolder: HeaderHolder

    /**
     * The in-list view holder of the header that is currently drawn as the sticky header.
     * Its alpha is set to 0 while the sticky copy is drawn over it and reset to 1 once
     * another header becomes the sticky one.
     */
    private var stickyHolder: HeaderHolder? = null

    /**
     * The list item that currently crosses the bottom edge of the sticky header. It is kept
     * for draws where no child crosses that edge.
     */
    private var stickyView: View? = null

    init {
        // View type 0 must produce a HeaderHolder, or this cast throws ClassCastException.
        headerHolder = adapter.onCreateViewHolder(recyclerView, 0) as HeaderHolder
        headerHolder.itemView.setBackgroundColor(recyclerView.context.getColor(R.color.snapr_green))
        // Each decoration adds its own listener, so a second instance means a second listener.
        recyclerView.addOnItemTouchListener(StickyScrollListener(this))
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChildPosition = layoutManager.findFirstVisibleItemPosition()
        // A -1 (no visible item) ends the draw before any header work.
        if (topChildPosition == -1) {
            return
        }
        // Before the header is first laid out its bottom is 0, so the first draw tests children
        // against the top edge.
        val headerOffset = headerHolder.itemView.bottom
        // Fallback order: a child crossing that edge, then the view kept from the last draw, then
        // the child at the first visible position's index.
        stickyView = findFirstVisibleItemByVisibleTop(headerOffset)
            ?: stickyView
            ?: recyclerView.getChildAt(layoutManager.findFirstVisibleItemPosition())
        // If stickyview is not there for whatever reason, return
        if (stickyView == null) {
            return
        }

        // When index > 0, different headers for index - 1 and index mean a new section starts at
        // the sticky view.
        val index = recyclerView.getChildAdapterPosition(stickyView!!)
        val currentHeaderPos: Int
        val nextHeaderPos: Int
        if (index > 0) {
            currentHeaderPos = adapter.getHeaderPosition(index - 1)
            nextHeaderPos = adapter.getHeaderPosition(index)
        } else {
            // the sticky view is the first item, so current and next must be same
            nextHeaderPos = adapter.getHeaderPosition(topChildPosition)
            currentHeaderPos = nextHeaderPos
        }
        // No section header for this item, don't draw the sticky header
        if (currentHeaderPos == -1) {
            return
        }

        // The header shown is taken from the top child's position, not from the sticky view.
        val dataIndexForthecurrentViewHolder = adapter.getHeaderPosition(topChildPosition)
        if (dataIndexForthecurrentViewHolder != -1) {
            val item = adapter.getItem2(dataIndexForthecurrentViewHolder)
            // Bind the section data to the sticky header holder
            headerHolder.bindHeader(item as SectionItem, adapter.selectionMode.value)
            // Update the adapter position
            headerHolder.sectionPosition = dataIndexForthecurrentViewHolder

            // Measure and lay out the header with the width of the list
            val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.measuredWidth, View.MeasureSpec.EXACTLY)
            // The height comes from the layout params, so the header layout needs a fixed pixel
            // height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                headerHolder.itemView.layoutParams.height,
                View.MeasureSpec.EXACTLY
            )
            headerHolder.itemView.measure(widthSpec, heightSpec)
            // Laid out at 0,0, so its bottom equals its measured height, the edge the next draw
            // tests against.
            headerHolder.itemView.layout(
                0, 0, headerHolder.itemView.measuredWidth, headerHolder.itemView.measuredHeight
            )
            // If there was a stale stickyHolder for another header, reset its alpha (since we will
            // set the alpha of the current sticky header to 0) so that it does not remain invisible.
            if (stickyHolder != null) {
                if (dataIndexForthecurrentViewHolder != stickyHolder!!.bindingAdapterPosition) {
                    stickyHolder!!.binding.galleryitemHeaderContainer.alpha = 1f
                }
            }

            // Hide the in-list copy of the header while the sticky one is drawn over it
            (recyclerView.findViewHolderForAdapterPosition(dataIndexForthecurrentViewHolder) as HeaderHolder?)?.let {
                stickyHolder = it
                it.binding.galleryitemHeaderContainer.alpha = 0f
            }
        }
        // Push the sticky header up when the next section reaches it
        var nextHeaderTopDif = 0f
        if (currentHeaderPos != nextHeaderPos) {
            val nextHeaderTop = stickyView!!.top - stickyView!!.height
            // The shift applies only while the sticky view's top lies between 0 and its own
            // height.
            if (stickyView!!.top >= 0 && nextHeaderTop <= 0) {
                // E.g. top 30 and height 80 give -50, so the header is drawn 50 px higher.
                nextHeaderTopDif = (stickyView!!.top - stickyView!!.height).toFloat()
            }
        }

        // restoreToCount in finally keeps the translation out of later drawing, even if draw
        // throws.
        val canvasSave = canvas.save()
        canvas.translate(0f, nextHeaderTopDif)
        try {
            headerHolder.itemView.draw(canvas)
        } finally {
            canvas.restoreToCount(canvasSave)
        }
    }

    /** True when the touch falls on the sticky header as last laid out (a section is shown). */
    internal fun isOverStickyHeader(e: MotionEvent): Boolean =
        stickyView != null && e.y >= 0 && e.y < headerHolder.itemView.bottom

    /** Runs the click action of the sticky header's own holder. */
    internal fun clickStickyHeader() {
        headerHolder.binding.galleryitemHeaderContainer.performClick()
    }

    /**
     * Returns the first child that crosses the given vertical offset, or null if there is none.
     */
    private fun findFirstVisibleItemByVisibleTop(headerOffset: Int): View? {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
                ?: throw IndexOutOfBoundsException()
            // The child must start at or above the offset and end strictly below it, so a child
            // whose bottom sits exactly on the edge does not match.
            if (child.bottom > headerOffset && child.top <= headerOffset) {
                return child
            }
        }
        return null
    }
}
