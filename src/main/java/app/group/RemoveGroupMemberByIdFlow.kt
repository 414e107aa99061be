/*
 * Revokes a member's invitation to a group as the current user and passes the result to
 * handleResult. The current user's id is logged before the call.
 */
package app.group

import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.consent3.TextBuilders

suspend fun GroupMemberResultHelper.removeGroupMemberByIdFlow(groupId: String, memberId: String) {
    val userId = mapGroupRepository.applicationContextProvider.currentState().userId
    mapGroupRepository.logger.debug(
        TextBuilders.concatPair(
            "MapGroupRepository removeGroupMember userId:",
            userId
        )
    )
    var networkResult: NetworkResult<*>
    // A read-only profile makes no network call. It gets a NetworkSuccessData holding null
    // instead, so handleResult receives a success-typed result either way.
    if (mapGroupRepository.accountRepository.currentAccountModel2().isReadOnlyProfile) {
        mapGroupRepository.logger.debug("MapGroupRepository removeGroupMember isReadOnlyProfile")
        networkResult = NetworkSuccessData(null)
    } else {
        networkResult =
            mapGroupRepository.mapGroupNetworkService.revokeMemberInvitation(userId, groupId, memberId)
    }
    handleResult(networkResult, groupId)
}
