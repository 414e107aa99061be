/*
 * Handles a tap on a marker's command button in one of two modes chosen by kind. Kind 0 shows the
 * loading overlay and sends the command in the background, then hands the result to the
 * controller's camera-state handling. Kind 1, chosen by the secondary constructor, only shows
 * confirmation dialogs. These dialogs lead either to the marker option actions or to a kind-0
 * handler for the same command.
 */
package app.map.ui

import app.camera.CameraModel
import app.model.CameraId
import app.talronix.TalroNixRepository
import app.camera.command.CameraCommand
import app.camera.ui.DeviceStatusUtils
import androidx.appcompat.app.AlertDialog.Builder
import app.dialog.actions.DialogClickDispatcher
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkerActionHandler(
    private val controller: MapsMarkerDisplayController,
    private val model: CameraModel,
    private val info: CameraCommand,
    private val kind: Int = 0
) : Function0<Unit> {

    /**
     * The arguments are swapped relative to the primary constructor, and this order selects kind
     * 1, the dialog path.
     */
    constructor(
        model: CameraModel,
        controller: MapsMarkerDisplayController,
        info: CameraCommand
    ) : this(controller, model, info, 1)

    override fun invoke() {
        // Any kind other than 0 takes the dialog path.
        if (kind == 0) {
            handleBase()
        } else {
            handleClick()
        }
    }

    private fun handleBase() {
        val fragment = controller.fragment
        controller.baseLoadingOverlayHelper.show()
        val lifecycleScope = fragment.viewLifecycleScope
        // The send runs on the IO dispatcher, and handleCameraState is also called there rather
        // than on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = controller.talroNixRepository
                .loadCommands(model.id, info.name)
            controller.handleCameraState(result, model, fragment)
        }
    }

    private fun handleClick() {
        val pm = controller.stringProvider
        // A camera that is not instant gets a dialog whose negative button runs
        // MarkerOptionActions with variant 5, which falls to its else branch and opens the camera
        // settings.
        if (!DeviceStatusUtils.isInstant(model)) {
            val context = controller.fragment.requireContext()
            val action = MarkerOptionActions(controller, model, 5)
            Builder(context, 2132017169)
                .setTitle(pm.resolveString(2131952163))
                .setMessage(pm.resolveString(2131952162))
                .setNegativeButton(
                    pm.resolveString(2131952161),
                    DialogClickDispatcher(action, 7)
                )
                .setNeutralButton(pm.resolveString(2131952196), null)
                .show()
            return
        }
        // An instant camera whose request button is unset must confirm first. If the button is
        // already set, nothing happens.
        if (!model.isInstantRequestButtonIsSet) {
            // Argument order here matches the primary constructor, so kind defaults to 0 and the
            // positive button sends the command.
            val continueHandler = MarkerActionHandler(controller, model, info)
            val context = controller.fragment.requireContext()
            Builder(context, 2132017169)
                .setTitle(pm.resolveString(2131952291))
                .setMessage(pm.resolveString(2131952172))
                .setPositiveButton(
                    2131952158,
                    DialogClickDispatcher(continueHandler, 8)
                )
                .setNeutralButton(pm.resolveString(2131952286), null)
                .show()
            return
        }
    }
}

/** Sends the command [name] to the camera [cameraId], under the name the GPS update button uses. */
private suspend fun TalroNixRepository.loadCommands(cameraId: CameraId, name: String) = sendCommand(cameraId, name)

/** Whether the camera's instant request button is set, under the name the click checks read. */
private val CameraModel.isInstantRequestButtonIsSet: Boolean get() = instantRequestButtonIsSet
