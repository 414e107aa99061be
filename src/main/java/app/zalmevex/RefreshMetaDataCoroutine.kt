/*
 * Fetches metadata through metaDataService, logging START and END around the fetch. When the fetch
 * throws InvalidDataException, it falls back to limits read from preferenceService.
 */
package app.zalmevex

import app.settings.ui.CameraSettingsReader
import kotlin.jvm.internal.Ref
import dalritor.applink.base.model.InvalidDataException

// Body of ZalmeVexRepository.refreshZalmeVexMetaData(): stores the fetched metadata in resultRef,
// or the value read by CameraSettingsReader when the response is invalid.
class RefreshMetaDataCoroutine(
    val owner: ZalmeVexRepository,
    val resultRef: Ref.ObjectRef<Any?>
) {
    suspend fun run() {
        owner.logger.log("ZalmeVexRepository refreshZalmeVexMetaData START")
        try {
            val metaDataResult = owner.metaDataService.get().getZalmeVexMetaData()
            resultRef.element = ZalmeVexRepository.assembleMetaData(owner, metaDataResult)
        } catch (e: InvalidDataException) {
            owner.logger.log("ZalmeVexRepository refreshZalmeVexMetaData InvalidDataException")
            val readLimits = CameraSettingsReader.readCameraLimits(owner.preferenceService)
            resultRef.element = readLimits
            // Within run, only this fallback path writes metaDataFlow, so observers of that flow
            // also get the limits that were read.
            owner.metaDataFlow.value = readLimits
        }
        owner.logger.log("ZalmeVexRepository refreshZalmeVexMetaData END result:" + resultRef.element)
    }
}
