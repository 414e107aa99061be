/*
 * Shows image-loading results in an ImageView and keeps animatable drawables running only while
 * the observed lifecycle is started. The start, result and error callbacks all go through
 * setDrawable. It stops the old animation, swaps the drawable, and lets updateAnimation decide
 * from isStarted. onStart and onStop flip that flag, so the target must be registered as a
 * lifecycle observer.
 */
package image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import target.ImageTarget

/**
 * Image target for an [ImageView] that starts and stops animatable drawables with the lifecycle.
 */
class AnimatableImageTarget(val imageView: ImageView) : ImageTarget, DefaultLifecycleObserver, DrawableTarget {
    // If the lifecycle is started
    var isStarted: Boolean = false

    /**
     * Read live from the view, so it reflects whatever drawable is currently set.
     */
    override val drawable: Drawable?
        get() = imageView.drawable

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true

        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false

        updateAnimation()
    }

    fun updateAnimation() {
        // A null or non-animatable drawable leaves nothing to start or stop.
        val animatable = drawable as? Animatable ?: return

        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /**
     * Sets the image
     */
    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()

        // The previous drawable was already stopped, so it doesn't keep animating after being
        // replaced.
        imageView.setImageDrawable(drawable)

        // A drawable set before onStart stays stopped until onStart runs.
        updateAnimation()
    }

    /**
     * Update the image
     */
    override fun onResultDrawable(resultDrawable: Drawable?) {
        setDrawable(resultDrawable)
    }

    /**
     * Equality and hashCode both depend only on imageView, so two targets wrapping the same view
     * are interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is AnimatableImageTarget && imageView == other.imageView)

    override fun onStartDrawable(startDrawable: Drawable?) {
        setDrawable(startDrawable)
    }

    override fun hashCode() = imageView.hashCode()

    override fun onErrorDrawable(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
    }
}
