package app.group

import kotlinx.coroutines.CoroutineScope

class GroupLeaveLambda(
    private val outer: GroupSettingSaveHelper,
    private val groupId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = outer.mapGroupRepository.leaveGroup(groupId)
        // A leave is reported with isLeaving = true, like a delete.
        outer.handleResult(result, isLeaving = true)
    }
}
