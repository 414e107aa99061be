package app.group

import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.consent3.TextBuilders

suspend fun GroupMemberResultHelper.removeGroupMemberByIdFlow(groupId: String, memberId: String) {
    // The acting user comes from the app context, not from the caller.
    val userId = mapGroupRepository.applicationContextProvider.get().userId
    mapGroupRepository.logger.debug(
        TextBuilders.concatPair(
            "MapGroupRepository removeGroupMember userId:",
            userId
        )
    )
    var networkResult: NetworkResult
    // Read-only profiles skip the network call and get NetworkSuccessData(null), so handleResult
    // sees a success.
    if (mapGroupRepository.accountRepository.getAccount().isReadOnlyProfile) {
        mapGroupRepository.logger.debug("MapGroupRepository removeGroupMember isReadOnlyProfile")
        networkResult = NetworkSuccessData<Nothing>(null)
    } else {
        networkResult =
            mapGroupRepository.mapGroupNetworkService.removeGroupMemberById(userId, groupId, memberId)
    }
    handleResult(networkResult, groupId)
}
