/*
 * Loads one shape by id through the helper's repository and passes the result to the helper with
 * isUserLine false. On success, the loaded model is then handed to the callback on the main
 * thread.
 */
package app.map.advanced

import app.api.provider.NetworkSuccessData
import app.maps.model.UserShapeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FetchLineLambda(
    private val helper: EvleRenShapeActionHelper,
    private val lineId: String,
    private val callback: MapStateConsumer
) {

    suspend fun invoke() {
        val loadedResult = helper.userShapeRepository.getShapeById(lineId)
        helper.handleResult(loadedResult, false)

        if (loadedResult is NetworkSuccessData) {
            withContext(Dispatchers.Main) {
                (loadedResult.data as UserShapeModel?)?.let {
                    callback.invoke(it)
                }
            }
        }
    }

}
