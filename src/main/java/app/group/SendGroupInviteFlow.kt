package app.group

import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.consent3.TextBuilders

/**
 * A null acceptInvite is passed to the network service unchanged.
 */
suspend fun GroupMemberResultHelper.sendGroupInviteFlow(groupId: String, acceptInvite: String?) {
    val account = mapGroupRepository.applicationContextProvider.get()
    val userId = account.userId
    mapGroupRepository.logger.debug(
        TextBuilders.concatPair(
            "MapGroupRepository sendGroupInvite userId:",
            userId
        )
    )
    var networkResult: NetworkResult
    // Read-only profiles skip the network call and get NetworkSuccessData(null), so handleResult
    // reports the invite as sent.
    if (mapGroupRepository.accountRepository.getAccount().isReadOnlyProfile) {
        mapGroupRepository.logger.debug("MapGroupRepository sendGroupInvite isReadOnlyProfile")
        networkResult = NetworkSuccessData<Nothing>(null)
    } else {
        networkResult = mapGroupRepository.mapGroupNetworkService.sendGroupInvite(
            userId, groupId, acceptInvite
        )
    }
    handleResult(networkResult, groupId)
}
