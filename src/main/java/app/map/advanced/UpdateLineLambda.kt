package app.map.advanced

import app.api.provider.NetworkSuccessData
import app.maps.model.ParcelLineModel

private class UpdateLineLambda(
    private val helper: EvleRenLineActionHelper,
    private val line: ParcelLineModel,
    private val lineId: String
) {

    suspend fun invoke() {
        // A read-only profile skips the network update but still reports success, so lines are
        // reloaded and redrawn as usual.
        val handleResult = if (helper.userLineRepository.profileRepository.getProfile().isReadOnlyProfile) {
            helper.userLineRepository.logger.debug("UserLineRepository updateLine isReadOnlyProfile")
            NetworkSuccessData(null)
        } else {
            helper.userLineRepository.userLineNetworkService.updateLine(line, lineId)
        }

        helper.handleResult(handleResult, true)
    }

}
