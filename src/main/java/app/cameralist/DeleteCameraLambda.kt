/*
 * Deletes the camera by id through the helper's repository and refreshes the camera list only when
 * deleteDevice returns true. It then switches to the main dispatcher to show the success or error
 * snackbar, and hides the loading overlay that deleteCall turned on, in both outcomes.
 */
package app.cameralist

import dalritor.applink.R
import app.camera.CameraModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCameraLambda(
    private val helper: CameraListDeleteHelper,
    private val camera: CameraModel
) {
    suspend operator fun invoke() {
        var deleted = false
        val repository = helper.repository
        val deviceId = camera.id
        deleted = repository.deleteDevice(deviceId)

        if(deleted){
            helper.repository.refreshCameraList()
        }

        withContext(Dispatchers.Main) {
            if (deleted) {
                helper.snackBarHelper.showResultSnackBar(
                    true,
                    R.string.device_deleted_successfully,
                    null
                )

            } else {
                helper.snackBarHelper.showErrorSnackBar(
                    R.string.error_devices_not_deleted
                )
            }
            helper.dialogHelper.setLoadingVisible(false)
        }
    }
}
