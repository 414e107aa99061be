/*
 * Turns cached JSON into DeviceDO lists, and DeviceDO lists into DeviceModel lists. The output of
 * assembleWith can be passed straight to assembleFrom. Mapping replaces each missing DeviceDO
 * field with an empty string, an empty list or false.
 */
package app.device.model

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import app.json.listTypeOf
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.device.data.DeviceDO

class DeviceModelMapper(
    private val moshiConverter: MoshiConverter,
) {
    companion object {
        private val defaultInstance = Logger2(LogLevel.NONE, false, 0)

        /**
         * Keeps input order and yields one model per DeviceDO, so an empty list gives an empty
         * result. The id comes from the name, so a null name gets the same id as an empty name,
         * and two devices with equal names share an id.
         */
        fun toDeviceModels(deviceDOs: List<DeviceDO>): ArrayList<DeviceModel> {
            val deviceModels: ArrayList<DeviceModel> = ArrayList()
            for (deviceDO: DeviceDO in deviceDOs) {
                deviceModels.add(
                    DeviceModel(
                        id = deviceDO.name.orEmpty().of(),
                        name = deviceDO.name ?: "",
                        variants = deviceDO.variants ?: listOf(),
                        iconUrl = deviceDO.iconUrl ?: "",
                        cellular = deviceDO.isCellular ?: false,
                        scanImageUrl = deviceDO.scanImageUrl ?: "",
                        originalDeviceDO = deviceDO
                    )
                )
            }
            return deviceModels
        }
    }

    /** The devices kept in the cache entity of "camera/models". */
    fun assembleWith(entity: LocalCacheEntity): List<DeviceDO> =
        moshiConverter.fromJsonList(entity.json, listTypeOf<DeviceDO>()).orEmpty().filterIsInstance<DeviceDO>()

    fun assembleFrom(deviceDOs: List<DeviceDO>): List<DeviceModel> = toDeviceModels(deviceDOs)

    val jsonConfig =
        Logger2(
            LogLevel.NONE, false, 0
        )
}
