/*
 * Finds the gallery grid's thumbnail for a photo so its loaded bitmap can be reused.
 * getGalleryImageView scans the adapter for the PhotoItem with the matching id and looks up that
 * position's view holder; getBitmapFromGalleryView2 takes the bitmap from the end drawable of a
 * Coil crossfade.
 */
package app.photoviewer4

import app.R
import coil.drawable.CrossfadeDrawable
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.camera.photos.PhotoItem
import app.gallery.photodelete.GalleryAdapter
import app.gallery5.GalleryFragment2
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId

class GalleryImageTracker(
    private val galleryOwnedFragment: GalleryFragment2,
    val viewProvider: PhotoViewerViewHolderLocator
) {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    fun getBitmapFromGalleryView2(photoId: PhotoId): Bitmap? {
        val imageView = getGalleryImageView(photoId)
        val drawable = imageView?.drawable ?: return null
        // Only a CrossfadeDrawable whose end drawable is a BitmapDrawable yields a bitmap; a plain
        // BitmapDrawable gives null.
        val bitmapDrawable = (drawable as? CrossfadeDrawable)?.end as? BitmapDrawable
        if (bitmapDrawable == null) {
            logger.error("PhotoViewerController getBitmapFromGalleryView() error: Image not available")
            return null
        }
        return bitmapDrawable.bitmap
    }

    fun getGalleryImageView(photoId: PhotoId): ImageView? {
        return try {
            val adapter = galleryOwnedFragment.getRecyclerView().adapter as GalleryAdapter
            // A linear scan over all items; indexOfFirst gives -1 when no PhotoItem matches. The
            // adapter index is then used as a layout position.
            val indexOfTheImageToBeChosen = adapter.itemCount.let { size ->
                (0 until size).indexOfFirst {
                    val item = adapter.getItem2(it)
                    (item is PhotoItem && item.photoId == photoId)
                }
            }
            // Only a view holder that is currently laid out is found, so an item scrolled off
            // screen gives null.
            galleryOwnedFragment.getRecyclerView().findViewHolderForLayoutPosition(indexOfTheImageToBeChosen)
                ?.itemView?.findViewById<ImageView>(R.id.gallery_item_thumbnail)
        } catch (e: NullPointerException) {
            logger.d("GalleryImageTracker getGalleryImageView nullPointerException: ${e.message}")
            null
        }
    }
}
