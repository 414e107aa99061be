package app.gallery.ui

import app.R
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0_2
import androidx.recyclerview.widget.q0_2
import app.gallery.photodelete.GalleryAdapter

class GalleryItemSpacing(myFragment: Fragment, private val galleryAdapter: GalleryAdapter) :
    a0_2() {
    /**
     * Read once at construction and truncated to whole pixels, e.g. 7.6 becomes 7.
     */
    private val spacing = myFragment.resources.getDimension(R.dimen.gallery_spacing).toInt()

    override fun c(outRect: Rect, view: View, parent: RecyclerView, state: q0_2) {
        val position: Int = RecyclerView.O(view)
        // only items of view type 1 get spacing
        if (position != -1
            && galleryAdapter.getItemViewType(position) == 1
        ) {
            // Only right and top are set here. The -1 check keeps that position away from
            // getItemViewType.
            outRect.right = spacing
            outRect.top = spacing
        }
    }

}
