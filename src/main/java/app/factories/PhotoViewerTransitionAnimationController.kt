/*
 * Decides whether a close request belongs to the photo viewer. If its pager is visible, it starts
 * the animated close and returns true; otherwise it returns false so the caller can handle the
 * request. All dependencies are dagger.Lazy, so the controller and both animations are only
 * created on the first get().
 */
package app.factories

import android.view.View
import app.logging.LogLevel
import app.logging.Logger2
import app.photoviewer.PhotoViewerController

class PhotoViewerTransitionAnimationController(
    val photoViewerController: dagger.Lazy<PhotoViewerController>,
    val galleryToPhotoViewerAnimation: dagger.Lazy<GalleryToPhotoViewerAnimation>,
    val photoViewerToGalleryAnimation: dagger.Lazy<PhotoViewerToGalleryAnimation>
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** [galleryToPhotoViewerAnimation] under the name the gallery's photo tap reads. */
    val galleryToPhotoViewerAnimationProvider: dagger.Lazy<GalleryToPhotoViewerAnimation>
        get() = galleryToPhotoViewerAnimation

    /**
     * Ha a photo viewer látható, bezárja animációval; true, ha bezárta.
     */
    fun closePhotoViewer(): Boolean {
        val photoViewerVisible = photoViewerController.get().viewPager.visibility == View.VISIBLE
        logger.debug("PhotoViewerTransitionAnimationController closePhotoViewer photoViewerVisible:$photoViewerVisible")

        if (photoViewerVisible) {
            // True is returned as soon as the close starts, not when it ends, and no onEnd
            // callback is passed.
            photoViewerToGalleryAnimation.get().animateClose(null)
            return true
        }

        return false
    }
}
