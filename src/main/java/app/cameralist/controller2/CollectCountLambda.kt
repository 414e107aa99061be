/*
 * Shows how many shared-camera entries, across all guest accounts, match cameraKey, and recounts
 * on every guest list emission.
 */
package app.cameralist.controller2

import android.widget.TextView
import app.model.CameraId
import app.lanravan.GuestSharedCamerasModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun collectCountLambda(
  controller: CameraStatusFragmentController,
  cameraKey: CameraId,
  view: TextView,
) {
  // collectLatest drops an unfinished count when a newer list arrives.
  controller.zalmeVexRepository.guestListFlow.collectLatest { guestAndMyuserAccountAccount ->
    val list = mutableListOf<GuestSharedCamerasModel>()
    for (guestAccount in guestAndMyuserAccountAccount.list) {
      // A guest with null sharedCameras adds nothing, so an empty result displays 0.
      list.addAll(guestAccount.sharedCameras ?: emptyList())
    }
    var count = 0
    if (list.isNotEmpty()) {
      for (cameraAccount in list) {
        if (cameraAccount.cameraId == cameraKey) {
          count++
        }
      }
    }
    withContext(Dispatchers.Main) {
      val message = count.toString()
      view.text = message
    }
  }
}
