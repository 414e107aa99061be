package app.group

/**
 * Sends a member's invitation again; a read-only profile sends nothing and counts as done.
 */
suspend fun GroupMemberResultHelper.resendGroupInviteFlow(groupId: String, memberId: String) {
    val userId = mapGroupRepository.applicationContextProvider.currentState().userId
    mapGroupRepository.logger.debug("MapGroupRepository resendGroupInvite userId:$userId")
    val networkResult = if (mapGroupRepository.accountRepository.currentAccountModel2().isReadOnlyProfile) {
        app.api.provider.NetworkSuccessData(null)
    } else {
        mapGroupRepository.mapGroupNetworkService.resendMemberInvitation(userId, groupId, memberId)
    }
    handleResult(networkResult, groupId)
}
