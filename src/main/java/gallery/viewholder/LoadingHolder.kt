/*
 * Wraps the loading row layout, bound once at construction and exposed through binding.
 */
package gallery.viewholder

import android.view.View
import app.base.BaseActivity
import dalritor.applink.gallery.databinding.GalleryItemLoadingBinding

class LoadingHolder(root: View, val activity: BaseActivity) : BaseGalleryHolder(root) {
    val binding: GalleryItemLoadingBinding = GalleryItemLoadingBinding.bind(root)
}
