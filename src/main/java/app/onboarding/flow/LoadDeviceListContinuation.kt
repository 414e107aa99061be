/*
 * Fetches the current devices with argument false and stores them in devices, using an empty list
 * when the result is not ApiCallSuccess.
 */
package app.onboarding.flow

import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess

suspend fun DeviceIdentificationController.loadDeviceList(): Unit {
    val deviceListResult = deviceRepository.getCurrentDevices(false)
    devices = when (deviceListResult) {
        is ApiCallSuccess -> deviceListResult.value
        else -> emptyList()
    }
}
