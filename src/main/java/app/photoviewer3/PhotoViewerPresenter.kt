/*
 * Shows the photo viewer: the holder's layout is set for its display mode, then its container
 * animates with an AutoTransition whose listener is a TransitionCallback around a CameraActionTask
 * given this presenter, the holder and the compositor callback.
 */
package app.photoviewer3

import app.base.BaseActivity
import dagger.Lazy
import app.logging.LogLevel
import app.logging.Logger2
import app.photoviewer.PhotoViewerPagerAdapter
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.cameralist.CameraActionTask
import flags.DebugFlags
import app.tracking.RunState
import androidx.transition.AutoTransition
import transition.TransitionCallback
import androidx.transition.TransitionManager

class PhotoViewerPresenter(
        val activity: BaseActivity,

        val photoViewerViewPagerAdapter: Lazy<*>) {


    val viewState = Logger2(LogLevel.NONE, false, 0)

    /** The logger and the pager adapter under the names the fullscreen return (CameraActionTask) reads. */
    val logger: Logger2 get() = viewState
    /**
     * Unchecked because of erasure: a wrongly typed Lazy fails only when its value is used as the
     * adapter.
     */
    @Suppress("UNCHECKED_CAST")
    val pagerAdapter: Lazy<PhotoViewerPagerAdapter>
        get() = photoViewerViewPagerAdapter as Lazy<PhotoViewerPagerAdapter>


    fun showPhotoViewer(photoViewerViewHolder: PhotoViewerViewPagerViewHolder, onCompository: () -> Unit?) {

        photoViewerViewHolder.applyLayoutForDisplayMode()


        RunState.activate()

        val photoViewerContainerTransition = AutoTransition()
        photoViewerContainerTransition.addListener(
                TransitionCallback(
                        CameraActionTask(
                                photoViewerPresenter = this,
                                photoViewerViewHolder = photoViewerViewHolder,
                                compositorAgent = onCompository,
                        )
                )
        )
        // With debug flags on, zero duration makes the change appear at once.
        if (DebugFlags.isEnabled()) {
            photoViewerContainerTransition.setDuration(0)
        }
        // Records the container's current state now and animates to the state after the next
        // layout pass.
        TransitionManager.beginDelayedTransition(photoViewerViewHolder.binding.photoviewerContainer, photoViewerContainerTransition)


    }


}
