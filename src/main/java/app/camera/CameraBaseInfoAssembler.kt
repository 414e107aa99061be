/*
 * Turns camera base-info records into CameraBaseInfoModel values, starting from either an
 * in-memory list or a cached JSON entity. assembleFromEntity parses the entity's JSON into records
 * and passes them to assembleFromList. assembleFromList fetches the current device list once and
 * uses it for every record's icon lookup by model. Missing text fields become empty strings, a
 * missing cellular flag counts as false, and records without an id are left out with a warning.
 */
package app.camera

import app.cameralist.controller.BatteryStatusMapper
import app.camera.banner.DateStringHelper
import app.device.repository.DeviceRepository
import app.json.MoshiConverter
import app.json.listTypeOf
import app.logging.LogLevel
import app.logging.Logger2
import app.cache.local.LocalCacheEntity
import app.model.toCameraId
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.cameralist.data.CameraBaseInfoDO
import kotlin.coroutines.cancellation.CancellationException

class CameraBaseInfoAssembler(
    private val deviceRepository: DeviceRepository,
    private val cameraAssemblerHelper: BatteryStatusMapper,
    private val dateStringHelper: DateStringHelper,
    private val moshiConverter: MoshiConverter,
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun assembleFromList(cameraBaseInfoDOList: List<CameraBaseInfoDO>): List<CameraBaseInfoModel> {
        logger.debug("CameraBaseInfoAssembler assembleWith list of CameraBaseInfoDO size:${cameraBaseInfoDOList.size}")
        // Any non-success result gives an empty device list rather than failing, so assembly still
        // goes on and every icon lookup runs against that empty list.
        val deviceList = when (val result = deviceRepository.getCurrentDevices(false)) {
            is ApiCallSuccess -> result.value
            else -> emptyList()
        }
        val cameraBaseInfoModelList = mutableListOf<CameraBaseInfoModel>()
        cameraBaseInfoDOList.forEach {
            val id = it.id?.let { id -> id.toCameraId() }
            val model = it.model.orEmpty()
            val name = it.name.orEmpty()
            val ucid = it.ucid.orEmpty()
            val isCellular = it.isCellular == true
            val installDate = dateStringHelper.parseDateOrNow(it.installDate)
            val iconUrl = BatteryStatusMapper.findDeviceName(model, deviceList)
            // All fields are worked out before this check, so a record with no id still goes
            // through a date parse and an icon lookup before it is dropped. Output keeps input
            // order: for three records where the second has a null id, the result holds the first
            // and third.
            if (id != null) {
                cameraBaseInfoModelList.add(
                    CameraBaseInfoModel(
                        id = id,
                        model = model,
                        name = name,
                        ucid = ucid,
                        isCellular = isCellular,
                        installDate = installDate,
                        iconUrl = iconUrl
                    )
                )
            } else {
                logger.warn("CameraBaseInfoAssembler: Skipping camera with null id")
            }
        }
        return cameraBaseInfoModelList
    }

    suspend fun assembleFromEntity(entity: LocalCacheEntity): List<CameraBaseInfoModel> {
        logger.debug("CameraBaseInfoAssembler assembleWith LocalCacheEntity")
        return try {
            // A null parse result becomes an empty list. Any exception from parsing or assembling
            // other than cancellation is logged and also yields an empty list.
            val cameraBaseInfoDOList = moshiConverter.fromJsonList(entity.json, listTypeOf<CameraBaseInfoDO>()).orEmpty().filterIsInstance<CameraBaseInfoDO>()
            assembleFromList(cameraBaseInfoDOList)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logger.error("CameraBaseInfoAssembler assembleWith entity error", ex)
            emptyList()
        }
    }

}
