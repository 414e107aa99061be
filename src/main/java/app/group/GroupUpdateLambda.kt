/*
 * Coroutine block that renames a group through the repository and reports the result to
 * GroupSettingSaveHelper.handleResult as a non-leaving update.
 */
package app.group

import kotlinx.coroutines.CoroutineScope

class GroupUpdateLambda(
    private val outer: GroupSettingSaveHelper,
    private val groupId: String,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = outer.mapGroupRepository.updateGroup(groupId, name)
        // The trailing block passes the new name to doAfterLeaveOrDelete. When it runs is up to
        // handleResult.
        outer.handleResult(result, isLeaving = false) { outer.doAfterLeaveOrDelete(name) }
    }
}
