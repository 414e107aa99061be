/*
 * Sends an instant-capture command for one camera through the binder's settings repository and
 * updates the row from the result. On success it marks the model's instant request as set. It then
 * switches to the main dispatcher to rebind the command button and hide the loading overlay. On
 * any other result it logs, hides the overlay and shows a connection error dialog on the main
 * dispatcher. The handler class wraps this function as a suspend lambda so a coroutine builder can
 * run it, and it ignores the scope argument.
 */
package app.cameralist

import android.widget.TextView
import app.api.provider.NetworkSuccessData
import app.camera.CameraModel
import app.cameralist2.CameraCommandDelegate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleConnectionResult(
    helper: CameraListItemBinder,
    camera: CameraModel,
    id: String,
    commandButton: TextView,
    delegate: CameraCommandDelegate
) {
    when (helper.cameraSettingsRepository.sendInstantCommand(camera.id, id)) {
        is NetworkSuccessData -> {
            // Set before rebinding, because bindCommandButton reads this flag to choose the
            // ongoing-request label, the gray color and the state handed to the new click action.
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
            // Taken from the delegate before switching to the main dispatcher, since the dialog
            // needs a context to show.
            val context = delegate.requireContext()

            withContext(Dispatchers.Main) {
                dialogHelper.showConnectionErrorDialog(context)
            }
        }
    }
}

/** [handleConnectionResult] as the block that the list row's capture action launches. */
class CameraConnectionResultHandler(
    private val helper: CameraListItemBinder,
    private val camera: CameraModel,
    private val id: String,
    private val commandButton: TextView,
    private val delegate: CameraCommandDelegate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = handleConnectionResult(helper, camera, id, commandButton, delegate)
}
