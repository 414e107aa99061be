/*
 * Turns shared-camera records from the network into GuestSharedCamerasModel values. Each call
 * first fetches the current devices. It then maps every record, looking up its icon by model
 * against those devices and parsing its share date.
 */
package app.lanravan

import app.camera.banner.DateStringHelper
import app.cameralist.controller.BatteryStatusMapper
import app.device.repository.DeviceRepository
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraIds
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.component_shared_camera.data.GuestSharedCamerasDO

class GuestSharedCamerasAssembler(
        val dateStringHelper: DateStringHelper,
        val deviceRepository: DeviceRepository,
        val cameraAssemblerHelper: BatteryStatusMapper,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun assembleWith(list: List<GuestSharedCamerasDO>?): List<GuestSharedCamerasModel> {
        logger.debug("GuestSharedCamerasAssembler assembleWith() List<GuestSharedCamerasDO>")
        // Current devices, matched by model to resolve each camera's icon
        val deviceResult = deviceRepository.getCurrentDevices(false)
        // A non-success result leaves an empty device list, so the icon lookup runs with nothing
        // to match instead of failing.
        var devices = when (deviceResult) {
            is ApiCallSuccess -> deviceResult.value
            else -> listOf()
        }
        // A null input list gives an empty list. A null cameraId stays null instead of being
        // parsed.
        return list?.map { gscdo ->
            GuestSharedCamerasModel(
                    cameraId = gscdo.cameraId?.let { CameraIds.fromString(it) },
                    name = gscdo.name,
                    model = gscdo.model,
                    iconUrl = BatteryStatusMapper.findDeviceName(
                            gscdo.model,
                            devices
                    ),
                    permissions = gscdo.permissions,
                    sharedAt = dateStringHelper.parseDateOrNow(gscdo.sharedAt)
            )
        } ?: listOf()
    }
}
