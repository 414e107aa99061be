/*
 * Opens and hides a Material bottom sheet through a behavior that callers attach later, and keeps
 * the camera whose menu the sheet shows. Until bottomSheetBehavior is set, every open or hide call
 * does nothing. The constructor registers view-created and view-destroyed handlers with the
 * fragment. As the sheet's BottomSheetCallback, it also drives the sheet to the hidden state once
 * a drag takes it all the way down.
 */
package app.map.advanced

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.logging.Logger2
import app.logging.LogLevel
import app.camera.CameraModel
import app.camera.viewmodel2.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import app.settings.ui.LifecycleObservers

import dalritor.applink.maps.mapbox.EvleRenFragment

class BottomSheetHelper(
    evleRenFragment: EvleRenFragment,
    val cameraViewModel: CameraViewModel
) : BottomSheetCallback() {

    /**
     * Starts null and is assigned from outside, so every state change below goes through a safe
     * call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var markerController: CameraModel? = null
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The camera whose menu the sheet shows, under the name the marker display controller sets. */
    var selectedCameraModel: CameraModel?
        get() = markerController
        set(value) {
            markerController = value
        }

    /** Opens the camera's menu sheet, as the menu's navigation events ask. */
    fun showBottomSheet() {
        logger.debug("BottomSheetHelper showBottomSheet")
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The same, under the name the home dispatcher calls. */
    fun hide() = hideBottomSheet()

    /**
     * hide() delegates here, so both names lead to the same hidden state.
     */
    fun hideBottomSheet() {
        logger.debug("BottomSheetHelper hideBottomSheet")
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The fragment is only a constructor parameter, not a stored property, so these registrations
     * are the only place it is used.
     */
    init {
        LifecycleObservers.doOnViewCreated(::onViewCreated, evleRenFragment)
        LifecycleObservers.doOnViewDestroyed(::onViewDestroyed, evleRenFragment)
    }

    private fun onViewCreated() {
    }

    private fun onViewDestroyed() {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Material reports -1 when the sheet reaches its hidden position (0 is collapsed, 1 is
        // expanded), so only a full drag-out sets STATE_HIDDEN here.
        if (slideOffset == -1f) {
            logger.debug("BottomSheetHelper hideBottomSheet")
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
