/*
 * Fetches the camera's status and its ZalmeVex entry. On the main thread it binds both when the
 * entry exists, and stops the swipe-to-refresh spinner either way.
 */
package app.cameralist.controller2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStatusLambda(controller: CameraStatusFragmentController) {
  val status = controller.zalmeVexRepository.fetchCameraStatus(controller.fragment.cameraId)
  val matchedItem = controller.zalmeVexRepository.findZalmeVex(controller.fragment.cameraId)

  withContext(Dispatchers.Main) {
    matchedItem?.let { controller.bindZalmeVex(status, it) }
    controller.fragment.binding.camerastatusSwipeToRefresh.isRefreshing = false
  }
}
