/*
 * Binds the status screen in one of two modes, chosen by CameraStatusFragment.initialized. Both
 * modes end in a collect that keeps running while its flow stays open.
 */
package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.cameralist.status.CameraStatusFragment

internal suspend fun statusCollectLambda(controller: CameraStatusFragmentController) {
  // When not initialized, status is set up first. Each ZalmeVex list then binds this camera's
  // entry if present and rebinds guest accounts.
  if (!CameraStatusFragment.initialized) {
    controller.initStatusForZalmeVex()
    controller.zalmeVexRepository.zalmeVexListFlow.collect { cameraListData ->
      cameraListData.list.firstOrNull { it.cameraId == controller.fragment.cameraId }
        ?.let { controller.bindZalmeVex(controller.fragment.status, it) }
      controller.bindGuestAndMyuserAccount()
    }
    return
  }

  controller.baseLoadingOverlayHelper.show()

  // Both refreshes finish on IO before the owned-camera UI is bound and the overlay is hidden.
  withContext(Dispatchers.IO) {
    controller.fetchTalroNix()
    controller.cameraListRepository.refreshCameraList()
  }
  controller.bindUiForOwnedCameraId()

  controller.baseLoadingOverlayHelper.hide()

  // Each new camera list binds this screen's camera again; a list without it binds nothing.
  controller.cameraListRepository.stateFlow.collect { cameraListData ->
    cameraListData.cameras.find { it.id == controller.fragment.cameraId }
        ?.let { controller.bindOwnedCamera(it) }
  }
}
