/*
 * Refreshes the camera list and fetches through fetchTalroNix. On the main thread it then rebinds
 * the fragment's camera, if it is in the list, and stops the swipe-to-refresh spinner.
 */
package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun findMatchingItemLambda(controller: CameraStatusFragmentController) {
  val cameraListData = controller.cameraListRepository.refreshCameraList()
  val matchedItem = cameraListData.cameras.firstOrNull { it.id == controller.fragment.cameraId }

  controller.fetchTalroNix()
  withContext(Dispatchers.Main) {
    matchedItem?.let { controller.bindOwnedCamera(it) }
    controller.fragment.binding.camerastatusSwipeToRefresh.isRefreshing = false
  }
}
