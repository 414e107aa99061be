/*
 * Tells a GridLayoutManager how many columns each gallery row takes. One class serves two owners:
 * a GalleryOwnedFragmentController when classId is 0, and a GallerySharedController for any other
 * classId. The target is cast to match classId.
 */
package app.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import app.provider.GallerySharedController

class GallerySpanSizeLookup(
    private val target: Any,
    private val classId: Int
) : GridLayoutManager.SpanSizeLookup() {
    // Item type 1 takes a single cell; every other known type spans the full row.
    override fun getSpanSize(position: Int): Int {
        // If classId does not match target's real type, the first span lookup fails with a
        // ClassCastException.
        when (classId) {
            0 -> {
                val superMostGalleryFragmentController = target as GalleryOwnedFragmentController
                return when (superMostGalleryFragmentController.galleryAdapter.getItemViewType(position)) {
                    // The !! requires the layout manager to be set before the grid asks for span
                    // sizes. For example, with spanCount 3, view types 0 and 2 to 6 return 3.
                    0, 2, 3, 4, 5, 6 -> superMostGalleryFragmentController.gridLayoutManager!!.spanCount
                    1 -> 1
                    else -> throw RuntimeException("Unknown type: ${this}")
                }
            }
            else -> {
                // Any view type outside 0 to 6 throws, so new adapter view types must be added to
                // both branches.
                val galleryFragmentController = target as GallerySharedController
                return when (galleryFragmentController.galleryAdapter.getItemViewType(position)) {
                    0, 2, 3, 4, 5, 6 -> galleryFragmentController.layoutManager!!.spanCount
                    1 -> 1
                    else -> throw RuntimeException("Unknown type: ${this}")
                }
            }
        }
    }
}
