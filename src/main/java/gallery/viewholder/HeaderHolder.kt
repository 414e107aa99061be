package gallery.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.camera.photos.SectionItem
import dalritor.applink.gallery.databinding.GalleryItemHeaderBinding

class HeaderHolder(
    root: View,
) : BaseGalleryHolder(root) {
    /**
     * Stays NO_POSITION until a caller assigns it; bindHeader never sets it.
     */
    var sectionPosition: Int = RecyclerView.NO_POSITION // Initialize with default value
    /** The position this holder was last bound at; the header's click falls back to it while the holder is rebound. */
    var lastBoundPosition: Int = RecyclerView.NO_POSITION
    val binding: GalleryItemHeaderBinding = GalleryItemHeaderBinding.bind(root)
    internal fun bindHeader(
        sectionItem: SectionItem,
        showSelection: Boolean,
    ) {
        binding.galleryHeaderTxt.setText(sectionItem.sectionText)
        binding.galleryHeaderSelection.visibility = if (showSelection) View.VISIBLE else View.GONE
        // The check mark follows the section's isExpanded flag, not a separate selection state.
        binding.galleryHeaderSelection.setImageDrawable(getCheckDrawable(sectionItem.isExpanded))
    }

}
