package app.gallery.photodelete

import app.camera.photos.PhotoItem
import app.camera.photos.SectionItem

/** Also calls [adapter].[notifyItemRangeChanged]. */
class SetSelectionModeLambda(
    val value: Boolean,
    val adapter: GalleryAdapter,
) {
    suspend operator fun invoke() {
        // Clear item states when selection mode is turned off:
        if (!value) {
            // Resets every item unconditionally. The notification below always fires, even when
            // enabling or when nothing changed.
            for (i in 0 until adapter.itemCount) {
                val item = adapter.currentList[i]
                if (item is SectionItem) {
                    // Collapse all expanded sections:
                    item.isExpanded = false
                } else if (item is PhotoItem) {
                    // Deselect all selected photos:
                    item.isSelected = false
                }
            }
        }
        // Set before notifying so the payload carries the new mode.
        adapter.selectionMode.value = value
        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount,
            adapter.selectionMode.value
        )
    }
}
