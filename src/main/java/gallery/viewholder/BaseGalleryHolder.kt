/*
 * Every gallery view holder inherits this lookup of the checked or unchecked selection drawable,
 * which is read from the item view's context.
 */
package gallery.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dalritor.applink.gallery.R

abstract class BaseGalleryHolder(root: View) : RecyclerView.ViewHolder(root) {
    fun getCheckDrawable(isChecked: Boolean): Drawable = itemView.context.getDrawable(
        if (isChecked) R.drawable.gallery_icon_selection_checked_x
        else R.drawable.gallery_icon_selection_unchecked_x
    )!!
}
