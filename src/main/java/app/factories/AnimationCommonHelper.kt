/*
 * Maps one transition progress value, from 0 to 1, onto the alpha of the photo viewer's
 * background, content tree and overlay controls, so that a single animator can fade all of them
 * together. The background follows the progress directly. The content moves between 0.5 and 1. The
 * menu, FAB container and toolbar move between 0 and 0.5.
 */
package app.factories

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.photoviewer.PhotoViewerController
import androidx.compose.ui.util.lerp
import dalritor.applink.gallery.R

class AnimationCommonHelper(val photoViewerController: PhotoViewerController) {
    /**
     * A tartalom és a menük átlátszóságának határértéke (0.5f)
     */
    private val framePhotoviewerBgAlphaTransparent = 0.5f

    /**
     * Called on each animator frame through ViewAnimatorUpdateListener. For example, progress 0.5
     * gives a background of 0.5, content of lerp(0.5, 1, 0.5) = 0.75, and overlays of lerp(0, 0.5,
     * 0.5) = 0.25.
     */
    fun applyTransitionProgress(
        photoViewerViewContainer: View,
        progress: Float
    ) {
        with(photoViewerController.photoViewBinding) {
            photoviewerBg.alpha = progress

            // Exactly 0 is handled apart from the rest, because lerp would leave the content at
            // 0.5. A close that ends at 0 therefore leaves the content fully invisible instead of
            // half visible.
            if (progress == 0f) {
                // A konténer tartalmát teljesen elrejtjük
                setAlphaRecursive(photoViewerViewContainer, 0f)
            } else {
                // PhotoViewer-en belüli tartalmak
                val animNumber = lerp(framePhotoviewerBgAlphaTransparent, 1f, progress)
                setAlphaRecursive(photoViewerViewContainer, animNumber)
            }

            // Menükonténer
            photoviewerMenuContainer.alpha = lerp(0f, framePhotoviewerBgAlphaTransparent, progress)

            // Fab konténer
            photoviewerFabComposeContainer.alpha = lerp(0f, framePhotoviewerBgAlphaTransparent, progress)

            // Toolbar
            photoviewerToolbar.root.alpha = lerp(0f, framePhotoviewerBgAlphaTransparent, progress)
        }
    }

    companion object {
        /**
         * Rekurzív módon beállítja a nézetek átlátszóságát (a betöltésjelzőt kihagyva).
         */
        fun setAlphaRecursive(view: View, alpha: Float) {
            // The loading indicator and everything under it keep their own alpha.
            if (view.id == R.id.photoviewer_keret_loading_progress) {
                return
            }
            // Only leaf views get the alpha. If a group and its children were both set, their
            // alphas would multiply and the content would look fainter.
            if (view is ViewGroup) {
                view.children.forEach { child ->
                    setAlphaRecursive(child, alpha)
                }
            } else {
                view.alpha = alpha
            }
        }
    }
}
