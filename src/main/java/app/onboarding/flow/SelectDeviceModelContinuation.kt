/*
 * Fetches the device list again and picks the model whose id equals the fragment's device
 * identification. It stores that model in the holder and in selectedDeviceModel, and raises the
 * battery popup flag once for "FLEX-S" models whose Selection width is 2.
 */
package app.onboarding.flow

import app.device.model.DeviceModel
import app.serial.Selection
import kotlin.jvm.internal.Ref
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess

suspend fun DeviceIdentificationController.selectDeviceModel(selectedModelRef: Ref.ObjectRef<DeviceModel?>): Unit {
    val deviceListResult = deviceRepository.getCurrentDevices(false)
    val deviceList = when (deviceListResult) {
        is ApiCallSuccess -> deviceListResult.value
        else -> emptyList()
    }
    // No match, including an empty list after a failed call, leaves null.
    selectedModelRef.element = deviceList.firstOrNull { it.id == fragment.deviceIdentification }
    logger.debug("DeviceIdentificationFragmentController getSelectedDeviceModelAndDisplayBatteryPopUpIfNeeded ModelName: " + selectedModelRef.element?.name + " ")
    selectedDeviceModel = selectedModelRef.element
    val modelName = selectedDeviceModel?.name
    if (modelName != null && modelName.contains("FLEX-S")) {
        // Missing arguments fall back to Selection(1, 1, null), whose width 1 keeps the popup
        // hidden.
        val indicatorColors = (fragment.arguments?.getParcelable<DeviceIdentificationArgs>("BUNDLE_DEVICE_IDENTIFICATION"))?.onboardingIndicatorBundle ?: Selection(1, 1, null)
        if (indicatorColors.width == 2) {
            // This check prevents a second showing if this runs again.
            if (!batteryPopupShown) {
                batteryPopupFlow.value = true
                batteryPopupShown = true
                logger.debug("DeviceIdentificationFragmentController showBatteryChargingDisclaimerPopupIfNeeded displayPopup")
            }
        }
    }
}
