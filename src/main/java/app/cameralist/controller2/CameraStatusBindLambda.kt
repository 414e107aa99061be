/*
 * Runs on the main thread (CameraStatusLoadLambda switches to it) and binds the camera status
 * screen's buttons from a fetched command form. Each button is matched to a command by name, and
 * the GPS update command is found through findGpsUpdate2. A missing command leaves its button
 * untouched. A null form binds nothing.
 */
package app.cameralist.controller2

import android.view.View
import app.camera.command.CameraCommandsForm
import app.settings.ui.findGpsUpdate2

class CameraStatusBindLambda(

    private val controller: CameraStatusFragmentController,

    private val commandState: CameraCommandsForm?

) {

    suspend operator fun invoke() {

        val commands = commandState?.commands

        controller.logger.d("CameraStatusFragmentController bindTalroNix")

        controller.fragment.binding.also { binding ->

            commands?.find { it.name == "updateStatus" }?.let {

                controller.bindActionView(binding.camerastatusRefreshButton, 2131952225, it, false)
            }

            commands?.findGpsUpdate2()?.let {

                controller.bindActionView(binding.camerastatusLocationinfoUpdateButton, 2131952223, it, false)
            }

            commands?.find { it.name == "formatSD" }?.let {

                controller.bindActionView(binding.camerastatusSdCardFormatButton, 2131952226, it, false)
            }

            commands?.find { it.name == "update" }?.let {

                // This is the only binding that passes true as the last argument.
                controller.bindActionView(binding.camerastatusFirmwareinfoUpdateButton, 2131952228, it, true)

                // A disabled update command picks the first color id and an enabled one picks the
                // second; the firmware version text is recolored either way.
                val disabledColor = if (it.disabled) 2131099804 else 2131100520

                binding.camerastatusFirmwareinfoVersionText.setTextColor(controller.fragment.requireContext().getColor(disabledColor))

                // A disabled update hides the version icon; an enabled one shows it and sets its
                // drawable each time.
                if (it.disabled) {
                    binding.camerastatusFirmwareinfoVersionIcon.visibility = View.GONE
                } else {
                    binding.camerastatusFirmwareinfoVersionIcon.visibility = View.VISIBLE
                    binding.camerastatusFirmwareinfoVersionIcon.setImageDrawable(controller.fragment.requireContext().getDrawable(2131230937))
                }
            }
        }
    }
}
