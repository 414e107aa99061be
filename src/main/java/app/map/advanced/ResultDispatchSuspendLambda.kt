/*
 * Passes the result's data to the callback and skips the call when the data is null.
 */
package app.map.advanced

import app.api.provider.NetworkSuccessData
import app.maps.model.UserMarkerModel

fun dispatchResult(result: NetworkSuccessData<UserMarkerModel?>, callback: MapsUtil) {
    result.data?.let(callback::invoke)
}
