/*
 * Does the same as removeGroupMemberByIdFlow. It revokes the member's invitation as the current
 * user, or skips the call for a read-only profile, then passes the result to handleResult.
 */
package app.group

import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.consent3.TextBuilders

suspend fun GroupMemberResultHelper.removeGroupMemberFlow(
    groupId: String,
    memberId: String
) {
    // The acting user comes from the app context; the member is removed by id.
    val userId = mapGroupRepository.applicationContextProvider.currentState().userId
    val msg = "MapGroupRepository removeGroupMember userId:"
    mapGroupRepository.logger.debug(TextBuilders.concatPair(msg, userId))
    var networkResult: NetworkResult<*>
    // For a read-only profile the network service is never called, and a NetworkSuccessData with
    // null data stands in for its answer.
    if (mapGroupRepository.accountRepository.currentAccountModel2().isReadOnlyProfile) {
        mapGroupRepository.logger.debug("MapGroupRepository removeGroupMember isReadOnlyProfile")
        networkResult = NetworkSuccessData(null)
    } else {
        networkResult = mapGroupRepository.mapGroupNetworkService.revokeMemberInvitation(
            userId, groupId, memberId
        )
    }
    // Every path reaches this line, so handleResult runs exactly once per call.
    handleResult(networkResult, groupId)
}
