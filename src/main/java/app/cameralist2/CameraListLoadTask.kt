/*
 * Asks the controller's lazy camera repository to load and apply details for one camera item.
 */
package app.cameralist2

import app.camera.CameraListItem

class CameraListLoadTask(
    private val controller: CameraListOwnedController,
    private val provider: CameraListItem
) {
    
    suspend fun run() {
        
        // Only the item's id is passed on.
        controller.cameraListLazyRepository.loadCameraDetailsAndUpdate(provider.id)
    }
}
