/*
 * Calls the repository's deleteGroup for the group and passes the result to handleResult.
 */
package app.group

suspend fun GroupMemberResultHelper.groupFetchFlow(groupId: String) {
    val result = mapGroupRepository.deleteGroup(groupId)
    handleResult(result, groupId)
}
