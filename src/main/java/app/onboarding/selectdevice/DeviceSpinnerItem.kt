/*
 * Wraps a device model so the spinner shows its name.
 */
package app.onboarding.selectdevice

import app.device.model.DeviceModel

class DeviceSpinnerItem(val deviceModel: DeviceModel) {
    override fun toString() = deviceModel.name
}
