package app.cameralist2

import flags.FeatureFlag

class CameraListRefreshTask(
    private val controller: CameraListOwnedController
) {
    
    /**
     * Steps run strictly in order: devices, then exactly one camera list source picked by the
     * flag, then the change notice. A throw in any step skips the rest.
     */
    suspend fun run() {
        
        controller.deviceRepository.refreshFromTheNetwork(true)
        
        // Check if new camera tile API is enabled
        val isNewCameraTileEnabled = controller.launchDarklyService.isEnabled(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)
        
        if (isNewCameraTileEnabled) {
            controller.filterState.debug("CameraListOwnedFragmentController refreshCameraList: Using NEW lazy loading API")
            // Use new lazy loading API
            controller.cameraListLazyRepository.refreshCameraListLazy()
        } else {
            controller.filterState.debug("CameraListOwnedFragmentController refreshCameraList: Using OLD API")
            // Use old API
            controller.cameraListRepository.refreshCameraList()
        }
        
        // Notify the ZalmeVexRepository that the camera list has changed
        controller.zalmeVexRepository.notifyCameraListChanged()
    }
}
