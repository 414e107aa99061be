/*
 * Updates a line's name and feeds the outcome to the line helper as a user-line result. Its
 * function type lets it be passed directly as a coroutine launch block.
 */
package app.map.advanced

import app.api.provider.NetworkSuccessData
import app.maps.model.ParcelLineModel
import kotlinx.coroutines.CoroutineScope

class UpdateLineLambda(
    private val helper: EvleRenLineActionHelper,
    private val line: ParcelLineModel,
    private val lineName: String
) : suspend (CoroutineScope) -> Unit {

    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend fun invoke() {
        // A read-only profile skips the network call and gets a success with null data, so the
        // helper still reloads and redraws the lines.
        val handleResult = if (helper.userLineRepository.accountRepository.currentAccountModel2().isReadOnlyProfile) {
            helper.userLineRepository.logger.debug("UserLineRepository updateLine isReadOnlyProfile")
            NetworkSuccessData(null)
        } else {
            helper.userLineRepository.userLineNetworkService.updateUserLine(line, lineName)
        }

        helper.handleResult(handleResult, true)
    }

}
