/*
 * Shows the offline end-of-list row: the message is fetched through the StringProvider and set
 * once at construction, so rebinding the holder never changes the text.
 */
package gallery.viewholder

import android.view.View
import app.base.BaseActivity
import app.locale.StringProvider
import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.GalleryItemEndreachedofflineBinding

class EndReachedOfflineHolder(root: View, stringProvider: StringProvider, val activity: BaseActivity) :
    BaseGalleryHolder(root) {

    init {
        val binding: GalleryItemEndreachedofflineBinding = GalleryItemEndreachedofflineBinding.bind(root)
        binding.galleryitemEndreachedofflineText.text = stringProvider.getString2(R.string.list_end_reached_offline)
    }
}
