/*
 * Holds one device's display fields beside the DeviceDO they were read from.
 */
package app.device.model

import dalritor.applink.device.data.DeviceDO

class DeviceModel(
    val id: DeviceId,
    val name: String,
    val variants: List<String>,
    val iconUrl: String,
    val cellular: Boolean,
    val scanImageUrl: String,
    val originalDeviceDO: DeviceDO
) {

}
