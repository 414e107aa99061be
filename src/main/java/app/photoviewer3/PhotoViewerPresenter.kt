package app.photoviewer3

import app.base.BaseActivity
import dagger.Lazy as ControllerProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.cameralist.CameraActionTask
import debug.DebugFlags
import runtime.RuntimeLimitsImpl
import transition.TransitionBuilder
import transition.TransitionCallback
import transition.TransitionManager

class PhotoViewerPresenter(
        val activity: BaseActivity,

        val photoViewerViewPagerAdapter: ControllerProvider<*>) {


    val viewState = Logger2(LogLevel.NONE, false, 0)


    fun showPhotoViewer(photoViewerViewHolder: PhotoViewerViewPagerViewHolder, onCompository: () -> Unit?) {

        photoViewerViewHolder.applyLayoutForDisplayMode()


        RuntimeLimitsImpl.activate()

        val photoViewerContainerTransition = TransitionBuilder()
        // The listener hands this presenter, the view holder and onCompository to
        // CameraActionTask.
        photoViewerContainerTransition.addListener(
                TransitionCallback(
                        CameraActionTask(
                                photoViewerPresenter = this,
                                photoViewerViewHolder = photoViewerViewHolder,
                                compositorAgent = onCompository,
                        )
                )
        )
        // With debug flags on, the duration is zero, so the transition completes immediately.
        if (DebugFlags.isEnabled) {
            photoViewerContainerTransition.setDuration(0)
        }
        // The listener and duration must be set before this call starts the transition on the
        // container.
        TransitionManager.beginTransition(photoViewerViewHolder.binding.photoviewerContainer, photoViewerContainerTransition)


    }


}
