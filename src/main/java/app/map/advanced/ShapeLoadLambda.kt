/*
 * Fetches a marker by id, passes the result to handleResult without refresh, and on success calls
 * onLoaded with its data on the main dispatcher.
 */
package app.map.advanced

import app.api.provider.NetworkSuccessData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MapsMarkerSaveHelper.loadShape(
    fileId: String,
    onLoaded: MapStateConsumer
) {
    val networkResult = userMarkerRepository.getMarkerById(fileId)
    handleResult(networkResult, refresh = false)
    if (networkResult is NetworkSuccessData) {
        withContext(Dispatchers.Main) {
            onLoaded(networkResult.data)
        }
    }
}
