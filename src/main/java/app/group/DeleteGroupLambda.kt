/*
 * Coroutine block that deletes a group for the current user and reports the outcome to
 * GroupSettingSaveHelper.handleResult as a leave.
 */
package app.group

import app.api.provider.NetworkSuccessData
import kotlinx.coroutines.CoroutineScope

class DeleteGroupLambda(
    private val outer: GroupSettingSaveHelper,
    private val groupId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = outer.mapGroupRepository.applicationContextProvider.currentState().userId
        outer.mapGroupRepository.logger.also {
            it.debug("MapGroupRepository deleteGroup userId:$userId")
        }

        // Read-only profiles skip the network call and get an empty success, so handleResult
        // treats them as done.
        val result = if(outer.mapGroupRepository.accountRepository.currentAccountModel2().isReadOnlyProfile){
            outer.mapGroupRepository.logger.also {
                it.debug("MapGroupRepository deleteGroup isReadOnlyProfile")
            }

            NetworkSuccessData(null)
        }else {
            outer.mapGroupRepository.mapGroupNetworkService.deleteGroup(
                userId = userId,
                groupId = groupId
            )
        }

        // Both paths reach this call, with isLeaving set to true.
        outer.handleResult(result, isLeaving = true)
    }
}
