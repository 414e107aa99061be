/*
 * Saves an existing shape under the given name for the current user, sending no request on a
 * read-only profile. The owner then handles the result with a map reset.
 */
package app.map.advanced

import app.api.provider.NetworkSuccessData
import app.maps.model.UserShapeModel

class SaveShapeLambda(
    private val owner: EvleRenShapeActionHelper,
    private val shape: UserShapeModel,
    private val name: String
) {
    suspend fun invokeSuspend() {
        val userShapeRepository = owner.userShapeRepository
        val userId = userShapeRepository.applicationContextProvider.get().userId
        userShapeRepository.logger.debug(
            "UserShapeRepository".plus(" addNewShape") + " userId:" + userId
        )
        // A read-only profile gets a success with null data, so handleResult still runs.
        val networkResult = if (!userShapeRepository.profileProvider.get().isReadOnlyProfile) {
            userShapeRepository.userShapeNetworkService.saveShape(userId, shape, name)
        } else {
            userShapeRepository.logger.debug("UserShapeRepository" + " addNewShape isReadOnlyProfile")
            NetworkSuccessData(null)
        }
        // Unlike AddNewShapeLambda, this leaves the map mode unchanged.
        owner.handleResult(networkResult, shouldResetMapDisplay = true)
    }
}
