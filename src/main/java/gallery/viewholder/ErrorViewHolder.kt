package gallery.viewholder

import android.view.View

/**
 * The grid row shown when a page of photos could not be loaded; it only shows its layout.
 */
class ErrorViewHolder(root: View) : BaseGalleryHolder(root)
