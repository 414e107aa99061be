/*
 * Sends a group invitation from the current user to the given address and passes the result to
 * handleResult. A read-only profile skips the request and gets a NetworkSuccessData with null data
 * instead.
 */
package app.group

import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.consent3.TextBuilders

/**
 * acceptInvite is the address that the invitation goes to.
 */
suspend fun GroupMemberResultHelper.sendGroupInviteFlow(groupId: String, acceptInvite: String) {
    val account = mapGroupRepository.applicationContextProvider.currentState()
    val userId = account.userId
    mapGroupRepository.logger.debug(
        TextBuilders.concatPair(
            "MapGroupRepository sendGroupInvite userId:",
            userId
        )
    )
    var networkResult: NetworkResult<*>
    // The read-only check reads the account repository, while the user id comes from the
    // application context.
    if (mapGroupRepository.accountRepository.currentAccountModel2().isReadOnlyProfile) {
        mapGroupRepository.logger.debug("MapGroupRepository sendGroupInvite isReadOnlyProfile")
        networkResult = NetworkSuccessData(null)
    } else {
        // The request carries the acting user's id, the group id and the invitee's address.
        networkResult = mapGroupRepository.mapGroupNetworkService.sendInviteToMember(
            userId, groupId, acceptInvite
        )
    }
    handleResult(networkResult, groupId)
}
