/*
 * Holds a gallery load state together with its photo list.
 */
package gallery

import app.gallery3.GalleryPhoto

data class GalleryData(val state: GalleryLoadState, val photos: List<GalleryPhoto>) {

    /**
     * Counts as empty with no photos or a lone placeholder; && binds before ||.
     */
    fun isEmpty() = photos.size == 1 && photos[0].isPlaceholder || photos.isEmpty()

}
