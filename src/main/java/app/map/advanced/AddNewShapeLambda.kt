/*
 * Adds a new named shape for the current user through the owner's shape repository and passes the
 * result to the owner with a map reset. On a read-only profile no request is sent. Last, the map
 * returns to its default mode.
 */
package app.map.advanced

import evleren.MapMode
import app.api.provider.NetworkSuccessData
import app.maps.model.Coordinate

class AddNewShapeLambda(
    private val owner: EvleRenShapeActionHelper,
    private val name: String,
    private val points: ArrayList<Coordinate>,
    private val type: String
) {
    suspend fun invokeSuspend() {
        val userShapeRepository = owner.userShapeRepository
        val userId = userShapeRepository.applicationContextProvider.get().userId
        userShapeRepository.logger.debug(
            "UserShapeRepository".plus(" addNewShape") + " userId:" + userId
        )
        // A read-only profile gets a success with null data instead of a request, so the result
        // handling and mode change below still run.
        val networkResult = if (!userShapeRepository.profileProvider.get().isReadOnlyProfile) {
            userShapeRepository.userShapeNetworkService.addNewShape(userId, name, points, type)
        } else {
            userShapeRepository.logger.debug("UserShapeRepository" + " addNewShape isReadOnlyProfile")
            NetworkSuccessData(null)
        }
        owner.handleResult(networkResult, shouldResetMapDisplay = true)
        owner.evleRenViewModel.setMapMode(MapMode.Default)
    }
}
