package app.group

import kotlinx.coroutines.CoroutineScope

class GroupLeaveLambda(
    private val outer: GroupSettingSaveHelper,
    private val groupId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository's plain leave (POST groups/{id}/leave) is written as deleteGroup(groupId).
        val result = outer.mapGroupRepository.deleteGroup(groupId)
        // A leave is reported with isLeaving = true, like a delete.
        outer.handleResult(result, isLeaving = true)
    }
}
