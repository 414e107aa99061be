/*
 * Tells the owned fragment's filter list adapter that all of its data changed, and does nothing
 * when no adapter is attached.
 */
package app.callbacks

import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment

internal class GalleryAdapterRefreshTask internal constructor(
    private val owned: GalleryOwnedFragment
) {
    fun run() {
        owned.binding.galleryFilterrecyclerview.adapter?.notifyDataSetChanged()
    }

}
