package app.photoviewer.fullscreen

import android.content.pm.ActivityInfo
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.photo.save.PhotoViewerMenuVisibilityHelper
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.photoviewer3.PhotoViewerPresenter
import app.photoviewer3.PhotoViewerState
import dagger.Lazy

/**
 * Switches the photo viewer between its normal view and fullscreen: fullscreen hides the toolbar
 * and bottom menu and lets the sensor turn the screen; leaving it shows them again and goes back
 * to portrait. Actions queued while fullscreen run once the viewer is back.
 */
class PhotoViewerFullscreenController(
    val activity: BaseActivity,
    val photoViewerController: Lazy<*>,
    val state: PhotoViewerState,
    val menuVisibilityHelper: PhotoViewerMenuVisibilityHelper,
    val presenter: PhotoViewerPresenter,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    var uiState = PhotoViewerUiState.PHOTO_VIEWER

    private val pendingActions = mutableListOf<() -> Any?>()

    /** Enters fullscreen from the normal viewer; does nothing when already fullscreen. */
    fun requestFullScreen() {
        logger.debug("PhotoViewerFullscreenController requestFullScreen uiState:$uiState")
        if (uiState == PhotoViewerUiState.PHOTO_VIEWER) {
            uiState = PhotoViewerUiState.FULLSCREEN
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            applyFullscreen()
        }
    }

    /** Hides the toolbar and bottom menu, as fullscreen shows the page alone. */
    fun applyFullscreen() {
        menuVisibilityHelper.hide()
    }

    /** Goes back to the normal viewer and runs the actions that waited for it. */
    fun exitFullscreen() {
        logger.debug("PhotoViewerFullscreenController exitFullscreen uiState:$uiState")
        if (uiState == PhotoViewerUiState.FULLSCREEN) {
            uiState = PhotoViewerUiState.PHOTO_VIEWER
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            menuVisibilityHelper.show()
            val actions = pendingActions.toList()
            pendingActions.clear()
            actions.forEach { it() }
        }
    }

    /** A back press while fullscreen only leaves fullscreen; true when it was handled so. */
    fun handleBackPressed(): Boolean {
        if (uiState == PhotoViewerUiState.FULLSCREEN) {
            exitFullscreen()
            return true
        }
        return false
    }

    /** A single tap on a page toggles fullscreen. */
    fun onSingleTap(holder: PhotoViewerViewPagerViewHolder) {
        logger.debug("PhotoViewerFullscreenController onSingleTap uiState:$uiState")
        if (uiState == PhotoViewerUiState.FULLSCREEN) exitFullscreen() else requestFullScreen()
    }

    /** Runs [action] now in the normal viewer, or once fullscreen has been left. */
    fun runAfterFullscreenAnimation(action: () -> Any?) {
        if (uiState == PhotoViewerUiState.FULLSCREEN) pendingActions.add(action) else action()
    }
}
