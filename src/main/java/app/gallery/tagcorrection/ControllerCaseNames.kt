package app.gallery.tagcorrection

import app.cameralist.controller.CameraListLazyRepository
import app.cameralist2.CameraListController
import app.cameralist2.OwnedAccountCollector
import app.camera.CameraDisplayListData
import app.snackbar.HomeShowSnackBarOnRestartHelper
import app.logging.Logger2
import kotlinx.coroutines.flow.StateFlow

// The names the view callbacks of ReceiverDispatchFunction read these members by.

/** Case 3: the lazy path's display list. */
internal val CameraListLazyRepository.cameraDisplayListFlow: StateFlow<CameraDisplayListData> get() = state

/** Case 5: forwards the shared-camera list to the shared tab's controller. */
internal suspend fun CameraListController.collectOwnedFlow() = OwnedAccountCollector(this).collectZalmeVexList()

/** Case 2: the helper's logger. */
internal val HomeShowSnackBarOnRestartHelper.homeLogger: Logger2 get() = logger
