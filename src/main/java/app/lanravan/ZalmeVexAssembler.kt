/*
 * Flattens owners' shared-camera records into one ZalmeVexModel per camera, or restores such a
 * list from cached JSON. Live assembly fetches the current devices once and matches each camera's
 * model against them to choose its icon. The cache path only decodes JSON through the injected
 * MoshiConverter.
 */
package app.lanravan

import app.cameralist.controller.BatteryStatusMapper
import app.device.repository.DeviceRepository
import app.json.MoshiConverter
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.cache.local.LocalCacheEntity
import app.model.CameraIds
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.component_shared_camera.data.GuestSharedCamerasDO
import dalritor.applink.component_shared_camera.data.SharedCamerasByOwnerDO

class ZalmeVexAssembler(
        val deviceRepository: DeviceRepository,
        val cameraAssemblerHelper: BatteryStatusMapper,
        val moshiConverter: MoshiConverter
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun assembleWith(list: List<SharedCamerasByOwnerDO>): List<ZalmeVexModel> {
        logger.debug("ZalmeVexAssembler assembleWith list of SharedCamerasByOwnerDO: ${list}")
        // Current devices, matched by model to resolve each camera's icon
        val deviceResult = deviceRepository.getCurrentDevices(false)
        // A failed device fetch leaves an empty list, so icons are looked up against no devices.
        var devices = when (deviceResult) {
            is ApiCallSuccess -> deviceResult.value
            else -> listOf()
        }
        // Populate a new list with cameras from each owner.
        val camerasAndOwners: MutableList<ZalmeVexModel> = mutableListOf()
        // Owners with a null camera list add nothing, and an owner sharing three cameras adds
        // three rows, each repeating that owner's name and id. Every camera needs a cameraId,
        // because a null one throws out of the whole call. Null names, owner fields, model and
        // permissions become empty values.
        list.forEach { guest ->
            // For each owner, there is a list with cameras. Populate a new entry for each camera.
            guest.sharedCameras?.forEach { camera: GuestSharedCamerasDO ->
                camerasAndOwners += ZalmeVexModel(
                        id = CameraIds.fromString(camera.cameraId!!),
                        deviceName = camera.name ?: "",
                        ownerName = guest.ownerName ?: "",
                        ownerId = guest.ownerUserId ?: "",
                        iconUrl = BatteryStatusMapper.findDeviceName(camera.model, devices),
                        cameraModel = camera.model ?: "",
                        permissions = camera.permissions ?: emptyList()
                )
            }
        }
        return camerasAndOwners
    }

    fun fromCacheEntity(entity: LocalCacheEntity): List<ZalmeVexModel> {
        logger.debug("ZalmeVexAssembler assembleWith() entity LocalCacheEntity")
        // A null decode result and a thrown exception both give an empty list, so an unreadable
        // cache looks the same as having no shared cameras.
        return try {
            moshiConverter.fromJsonList(entity.json, TypeUtils.listTypeOf(ZalmeVexModel::class)) ?: emptyList()
        } catch (e: Exception) {
            logger.error("ZalmeVexAssembler assembleWith() entity error", e)
            emptyList()
        }
    }
}
