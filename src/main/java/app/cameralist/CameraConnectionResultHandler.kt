package app.cameralist

import android.widget.TextView
import app.api.provider.NetworkSuccessData
import app.camera.CameraModel
import app.cameralist2.CameraCommandDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleConnectionResult(
    helper: CameraListItemBinder,
    camera: CameraModel,
    id: String,
    commandButton: TextView,
    delegate: CameraCommandDelegate
) {
    // Any result other than NetworkSuccessData is handled as a connection error; no other result
    // type gets its own branch.
    when (helper.cameraSettingsRepository.sendInstantCommand(camera.id, id)) {
        is NetworkSuccessData -> {
            // Set before rebinding, since bindCommandButton reads this flag to choose the
            // ongoing-request text, color and click handling.
            camera.instantRequestButtonIsSet = true
            withContext(Dispatchers.Main) {
                helper.bindCommandButton(
                    commandButton,
                    camera,
                    delegate
                )
                helper.cameraListDialogHelper.setLoadingVisible(false)
            }
        }

        else -> {
            helper.uiState.debug("CameraListHelper handleResult: Connection error")
            val dialogHelper = helper.cameraListDialogHelper.also {
                it.setLoadingVisible(false)
            }
            val context = delegate.requireContext()

            withContext(Dispatchers.Main) {
                dialogHelper.showConnectionErrorDialog(context)
            }
        }
    }
}
