/*
 * Runs the select-device action for the controller, chosen by mode. Mode 0 only calls the
 * delegate's isReady. Any other mode reads the spinner's selection and moves onboarding to device
 * identification, passing the chosen device id and an indicator advanced by one step.
 */
package app.onboarding.selectdevice

import app.onboarding.flow.DeviceIdentificationArgs
import app.serial.Selection
import onboarding.OnboardingState

class SelectDeviceCallback(val controller: SelectDeviceFragmentController, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> controller.run {
                onboardingAddDeviceDelegate.isReady()
            }

            else -> controller.run {
                val binding = fragment.binding
                if (binding.onboardingSelectdeviceSpinner.selectedItem == null) {
                    // This logs the spinner state and device count for diagnosis and then
                    // returns.
                    loadingState.error(
                        "InvalidSelectDeviceException - SelectDeviceFragmentController - selectedDeviceId()",
                        InvalidSelectDeviceException(
                            message = "selectedItem == null - onboardingSelectdeviceSubmit.isEnabled == ${binding.onboardingSelectdeviceSubmit.isEnabled} - devices count = ${binding.onboardingSelectdeviceSpinner.adapter?.items?.size}"
                        )
                    )
                    return@run
                }
                onboardingAddDeviceDelegate.restoreState(
                    OnboardingState.STATE_03_DEVICE_IDENTIFICATION,
                    DeviceIdentificationArgs(
                        deviceId = (binding.onboardingSelectdeviceSpinner.selectedItem as DeviceSpinnerItem).deviceModel.id,
                        onboardingIndicatorBundle = (fragment.arguments?.getParcelable<SelectDeviceFragmentBundle>("BUNDLE_SELECT_DEVICE")?.onboardingIndicatorBundle
                            ?: Selection(1, 1, null)).run {
                            // Advances the onboarding indicator to the next step
                            Selection(width + 1, height, null)
                        }
                    )
                )
            }
        }
    }
}
