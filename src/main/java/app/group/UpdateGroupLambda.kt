/*
 * Renames a group for the current user and passes the outcome to
 * GroupSettingSaveHelper.handleResult. A read-only profile skips the network call and is handled
 * as an immediate success, so the overlay is still hidden and the group list still refreshes.
 */
package app.group

import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData

class UpdateGroupLambda(
    val outer: GroupSettingSaveHelper,
    val groupId: String,
    val groupName: String?
) {
    suspend operator fun invoke() {
        val userId = outer.mapGroupRepository.applicationContextProvider.currentState().userId
        outer.mapGroupRepository.logger.debug("MapGroupRepository updateGroup userId:$userId")
        val result: NetworkResult<*> = if (outer.mapGroupRepository.accountRepository.currentAccountModel2().isReadOnlyProfile) {
            outer.mapGroupRepository.logger.debug("MapGroupRepository updateGroup isReadOnlyProfile")
            NetworkSuccessData(data = null)
        } else {
            outer.mapGroupRepository.mapGroupNetworkService.updateUserGroup(
                userId = userId,
                groupName = groupName.orEmpty(),
                groupId = groupId
            )
        }
        outer.handleResult(
            result = result,
            callback = {}
        )
    }
}
