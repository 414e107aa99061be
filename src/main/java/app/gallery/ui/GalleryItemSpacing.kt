/*
 * Adds spacing to the right and top edges of gallery cells whose adapter view type is 1.
 */
package app.gallery.ui

import app.R
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.gallery.photodelete.GalleryAdapter

class GalleryItemSpacing(myFragment: Fragment, private val galleryAdapter: GalleryAdapter) :
    RecyclerView.ItemDecoration() {
    /**
     * Read once at construction and truncated to whole pixels.
     */
    private val spacing = myFragment.resources.getDimension(R.dimen.gallery_spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A -1 position, meaning the view has no adapter position, is skipped before the adapter
        // is asked for its type.
        val position: Int = parent.getChildAdapterPosition(view)
        // only items of view type 1 get spacing
        if (position != -1
            && galleryAdapter.getItemViewType(position) == 1
        ) {
            outRect.right = spacing
            outRect.top = spacing
        }
    }

}
