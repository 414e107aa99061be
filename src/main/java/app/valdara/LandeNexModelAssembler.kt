/*
 * Turns LandeNexDO records into LandeNexModel objects, either from a list already in hand or from
 * JSON stored in a local cache entity. assembleFromEntity parses the entity's JSON into a
 * LandeNexDO list and passes it to assemble. assemble maps each record one to one, parsing dates
 * through DateStringHelper and camera ids through CameraIds.
 */
package app.valdara

import app.camera.banner.DateStringHelper
import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import app.json.listTypeOf
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraIds
import java.util.ArrayList
import dalritor.applink.landenex.data.LandeNexDO

class LandeNexModelAssembler(
    private val moshiConverter: MoshiConverter,
    private val dateStringHelper: DateStringHelper
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun assemble(results: List<LandeNexDO>?): ArrayList<LandeNexModel> {
        logger.debug("LandeNexModelAssembler assembleWith() List<LandeNexDO>")
        val landeNexModels = ArrayList<LandeNexModel>()
        // A null list gives an empty result. Otherwise the output keeps the input order, one model
        // per record.
        results?.forEach { result ->
            val id = result.id
            val type = result.type
            val name = result.name
            val externalId = result.externalId
            val start = dateStringHelper.parseDateOrNow(result.start)
            val end = dateStringHelper.parseDateOrNow(result.end)
            val frequency = result.frequency
            val cameraId = result.cameraId?.let { CameraIds.fromString(it) }
            val capabilitiesDO = result.capabilities
            // A missing capabilities object still yields a Capabilities with a null limit, so
            // models built here never have null capabilities.
            val capabilities = if (capabilitiesDO != null) {
                Capabilities(capabilitiesDO.photoLimit)
            }
            else {
                Capabilities(null)
            }
            val landeNexModel = LandeNexModel(
                id = id,
                type = type,
                name = name,
                externalId = externalId,
                start = start,
                end = end,
                frequency = frequency,
                cameraId = cameraId,
                capabilities = capabilities,
                originalLandeNexDO = result
            )
            landeNexModels.add(landeNexModel)
        }
        return landeNexModels
    }

    fun assembleFromEntity(entity: LocalCacheEntity): ArrayList<LandeNexModel> {
        logger.debug("LandeNexModelAssembler assembleWith() entity LocalCacheEntity")
        // Starts empty so that a parse failure, caught and logged below, returns an empty list
        // instead of throwing. If the converter returns null, assemble also returns an empty list.
        var landeNexDOs: List<LandeNexDO>? = emptyList()
        try {
            val listType = listTypeOf(LandeNexDO::class)
            landeNexDOs = moshiConverter.fromJsonList<LandeNexDO>(entity.json, listType)
        }
        catch (e: Exception) {
            logger.error("LandeNexModelAssembler assembleWith() entity error", e)
        }
        return assemble(landeNexDOs)
    }
}
