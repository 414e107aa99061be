/*
 * Walks the adapter's current list once, collapsing expanded sections and deselecting selected
 * photos, and records whether anything flipped; the range notification then spans position 0 to
 * itemCount with the current selection-mode value as payload.
 */
package app.gallery.photodelete

import app.camera.photos.PhotoItem
import app.camera.photos.SectionItem

/** Also calls [adapter].[notifyItemRangeChanged] when any item state was reset. */
class ResetItemStatesLambda(
    val adapter: GalleryAdapter,
) {

    suspend operator fun invoke() {
        val count = adapter.itemCount
        var sthChanged = false
        for (position in 0 until count) {
            val item = adapter.currentList[position]

            if (item is SectionItem) {
                if (!item.isExpanded) continue
                item.isExpanded = false
            } else if (item is PhotoItem) {
                if (!item.isSelected) continue
                item.isSelected = false
            } else continue

            // Reached only when a state actually flipped, because already-clear items and other
            // item types continue past it.
            sthChanged = true
        }
        if (sthChanged) {
            adapter.notifyItemRangeChanged(
                0, adapter.itemCount, adapter.selectionMode.value
            )
        }
    }
}
