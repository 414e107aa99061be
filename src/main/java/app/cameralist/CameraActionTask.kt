/*
 * Turns one of several deferred UI actions into a single callable. The constructors store three
 * untyped values and a kind code, and invoke casts the values back and runs the branch for that
 * code. Kinds 0, 3, 4, 6 and 7 have their own branches. Every other code, including the 9 that the
 * photo-viewer constructor passes, falls to the last branch. Each branch expects its own types in
 * the three slots, so a mismatched value throws ClassCastException when invoke runs, not when the
 * task is built.
 */
package app.cameralist

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.camera.CameraCommandType
import app.camera.CameraModel
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.camera.viewmodel2.CameraViewModel
import app.device.model.DeviceId
import app.device.model.EMPTY
import app.gallery.tagcorrection.TagEditorViewModel
import app.onboarding.flow.DeviceScanCodeProcessor
import app.onboarding.flow.DeviceIdentificationSavedState
import app.camera.ui.PhotoViewerChildren
import app.photoviewer.fullscreen.PhotoViewerUiState
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.photoviewer3.PhotoViewerPresenter
import androidx.compose.material3.SheetState
import app.tracking.RunState
import app.ui.ChildVisitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deferred action; [kind] selects what is done with the three captured values.
 */
class CameraActionTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Stores the view model first, the expanded state second and the camera third, which is the
     * slot order the kind 7 branch reads them in.
     */
    constructor(
        cameraViewModel: CameraViewModel,
        camera: CameraModel,
        expanded: MutableState<Boolean>,
    ) : this(cameraViewModel, expanded, camera, 7)

    /** The photo viewer's return from fullscreen (the last kind), as its presenter builds it. */
    constructor(
        photoViewerPresenter: PhotoViewerPresenter,
        photoViewerViewHolder: PhotoViewerViewPagerViewHolder,
        compositorAgent: () -> Unit?,
    ) : this(photoViewerPresenter, photoViewerViewHolder, compositorAgent, 9)

    override fun invoke(): Any? {
        // Most branches return Unit, but the kind 6 branch returns whatever its view model call
        // gives back.
        return when (kind) {
            0 -> {
                val helper = first as CameraListNewTileInstantHelper
                helper.cameraListDialogHelper.setLoadingVisible(true)
                val command = second as CameraCommandType
                val camera = third as CameraModel
                // The request runs on an IO coroutine in the activity's lifecycle scope, so launch
                // returns at once and the lines below run without waiting for it.
                helper.activity.lifecycleScope.launch(Dispatchers.IO) {
                    helper.instantRequest(camera, command.value, helper.activity)
                }
                helper.cameraListDialogHelper.setLoadingVisible(false)
                // TAKE_PHOTO picks the first message resource and any other command picks the
                // second; both are shown with the same third argument.
                val message = if (command == CameraCommandType.TAKE_PHOTO) 2131951835 else 2131951836
                helper.homeSnackBarHelper.showResultSnackBar(true, message, 2131231245)
                Unit
            }

            3 -> {
                val processor = first as DeviceScanCodeProcessor
                val submitHelper = processor.deviceActivationSubmitHelper
                // A null scanned id gives an empty code, and the device id is read from the
                // fragment's saved scan state, or is EMPTY when the arguments or that entry are
                // absent.
                val code = (second as DeviceId?)?.value ?: ""
                val fragment = processor.fragment
                val arguments = fragment.arguments
                val deviceId = arguments
                    ?.getParcelable<DeviceIdentificationSavedState>("BUNDLE_DEVICE_SCAN")
                    ?.deviceId
                    ?: EMPTY
                submitHelper.executeDeviceActivation(code, third as String, deviceId, fragment)
                Unit
            }

            4 -> {
                val sheetController = second as SheetState
                val viewModel = third as TagEditorViewModel
                (first as CoroutineScope).launch {
                    // The dismissal suspends inside a coroutine launched on the given scope, so
                    // invoke returns without waiting for it.
                    viewModel.dismissSheet(sheetController)
                }
                Unit
            }

            6 -> {
                val size = (first as ArrayList<*>).size
                val viewModel = second as CameraOnDemandBottomSheetViewModel?
                val camera = third as CameraModel
                // Yields null when there is no view model to act on
                if (size == 1) {
                    viewModel?.onCommandSelected(null, camera)
                } else {
                    viewModel?.openBottomSheetOnDemandMenu(camera)
                }
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val expanded = second as MutableState<Boolean>
                // The state flips before it is reported, so the view model gets the new value:
                // false becomes true and setHealthCheckExpanded receives true.
                expanded.value = !expanded.value
                val cameraId = (third as CameraModel).cameraId
                (first as CameraViewModel).setHealthCheckExpanded(cameraId.value, expanded.value)
                Unit
            }

            else -> {
                val presenter = first as PhotoViewerPresenter
                val holder = second as PhotoViewerViewPagerViewHolder
                PhotoViewerChildren.forEachChild(holder, ChildVisitor(22))
                RunState.deactivate()
                // This check chooses between FULLSCREEN and PHOTO_VIEWER, and that single state
                // drives the adapter, zoom and double tap below.
                val uiState = if (presenter.activity.resources.configuration.orientation == 2) {
                    PhotoViewerUiState.FULLSCREEN
                } else {
                    PhotoViewerUiState.PHOTO_VIEWER
                }
                presenter.pagerAdapter.get().setUiState(uiState)
                val binding = holder.binding
                val settings = binding.photoviewerImg.controller.settings
                // Zoom and double tap are enabled only for FULLSCREEN and disabled for
                // PHOTO_VIEWER.
                settings.setZoomEnabled(uiState == PhotoViewerUiState.FULLSCREEN)
                binding.photoviewerImg.controller.settings.setDoubleTapEnabled(uiState == PhotoViewerUiState.FULLSCREEN)
                // The optional completion callback runs only after the viewer state and gestures
                // are set, and a null callback is skipped.
                @Suppress("UNCHECKED_CAST")
                val onDone = third as Function0<Any?>?
                onDone?.invoke()
                presenter.logger.debug("FullscreenToPhotoViewerBehavior animateFullscreenToPhotoViewer DONE")
                Unit
            }
        }
    }
}
