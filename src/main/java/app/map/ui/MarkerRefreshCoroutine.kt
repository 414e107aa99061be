/*
 * Refreshes the marker panel's GPS update button for one camera from the repository's command
 * form, and wires a tap on it to a kind-1 MarkerActionHandler.
 */
package app.map.ui

import androidx.core.view.isVisible
import app.camera.CameraModel
import app.settings.ui.findGpsUpdate2
import app.settings.ui.setClickListener
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the camera's command form in the background and shows the GPS update button
 * for the marker on the main thread.
 */
class MarkerRefreshCoroutine(
    private val controller: MapsMarkerDisplayController,
    private val model: CameraModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragmentViewLifecycleScope = controller.fragment.viewLifecycleScope
        // launch returns at once, so the loading overlay below is hidden before the form has
        // finished loading.
        fragmentViewLifecycleScope.launch(Dispatchers.IO) {
            val form = controller.talroNixRepository.loadCommandsForm(model.id)
            withContext(Dispatchers.Main) {
                val gpsCmd = form?.commands?.findGpsUpdate2()
                // A null form, null commands or no GPS update command leaves the button unchanged.
                gpsCmd ?: return@withContext

                // If the binding, include or button is null, nothing is updated.
                val binding = controller.fragment.getBindingOrNull()
                val actionGroup = binding?.mapsMarkerdisplayInclude
                val actionGroupButton = actionGroup?.mapsMarkerdisplayUpdateGPS
                if (actionGroupButton != null) {
                    // A disabled command hides the button. A set command shows one label and
                    // disables the button, while an unset one shows the other label and stays
                    // enabled.
                    actionGroupButton.isVisible = gpsCmd.isDisabled.not()
                    actionGroupButton.text = if (gpsCmd.isSet)
                        controller.stringProvider.resolveString(2131951791)
                    else
                        controller.stringProvider.resolveString(2131952158)
                    actionGroupButton.isEnabled = gpsCmd.isSet.not()
                    // The secondary constructor gives kind 1, so a tap opens the confirmation
                    // dialogs rather than sending directly.
                    actionGroupButton.setClickListener(MarkerActionHandler(model, controller, gpsCmd))
                }
            }
        }
        controller.baseLoadingOverlayHelper.hide()
    }
}
