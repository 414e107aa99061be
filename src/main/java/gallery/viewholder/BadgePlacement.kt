package gallery.viewholder

import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintSet
import dalritor.applink.gallery.R

/**
 * The step that PhotoHolder.displayIconOnTop runs on its constraint set: the badge [viewId] sits
 * on the image's bottom banner instead of under the image, its bottom [marginDp] dp above the
 * image's bottom.
 */
internal fun ConstraintSet.placeOnImageBottom(viewId: Int, marginDp: Int) {
    val marginPx = (marginDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    clear(viewId, ConstraintSet.TOP)
    connect(viewId, ConstraintSet.BOTTOM, R.id.galleryitem_img, ConstraintSet.BOTTOM, marginPx)
}
