package app.dispatch

import android.view.View
import android.widget.ImageView
import app.callbacks.GalleryOwnedFragmentController
import app.provider.GallerySharedController

/**
 * The kind picks which cast and action run, so each kind must be constructed with a target of the
 * matching type. Any other type throws ClassCastException inside run(). (The kinds of
 * library-internal runnables, which the libraries now run themselves, are not kept.)
 */
class SwitchRunnable(val target: Any?, val kind: Int) : Runnable
{
    override fun run()
    {
        when (kind)
        {
            // The flag is cleared before scrolling so one request scrolls once. No scroll is done
            // when the fragment currently has no view.
            6 -> { run { val controller = target as GalleryOwnedFragmentController; if (controller.scrollToTopPending) { controller.scrollToTopPending = false; val fragment = controller.fragment; if (fragment.view != null) fragment.binding.galleryRecyclerview.scrollToPosition(0) } } }
            7 -> { run { val gsc = target as GallerySharedController; if (gsc.scrollToTopPending) { gsc.scrollToTopPending = false; val fragment = gsc.fragment; if (fragment.view != null) fragment.binding.gallerySharedRecyclerview.scrollToPosition(0) } } }
            // Places the image's centre at 40% of the parent height. Example: parent 1000, image
            // 200, top 100 gives y = 400 - 100 - 100 = 200.
            else -> { run { val image = target as ImageView; val parent = image.parent as View; val h = image.height.toFloat(); val ph = parent.height.toFloat(); val y = ph * 0.4f - (h / 2) - image.top; image.animate().setStartDelay(250).translationY(y).setDuration(1000) } }
        }
    }
}
