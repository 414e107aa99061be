/*
 * Coroutine block that only asks the repository to load the members of the group whose id it
 * holds. It produces no result and calls no handler.
 */
package app.group

import kotlinx.coroutines.CoroutineScope

class GroupDeleteLambda(
    private val outer: GroupSettingSaveHelper,
    private val groupId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.mapGroupRepository.loadGroupMembers(groupId)
    }
}
