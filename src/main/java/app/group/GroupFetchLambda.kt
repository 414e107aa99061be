/*
 * Coroutine block that adds a group through the repository and hands the result, plus any created
 * group, to CreateGroupResultHandler.handleResult.
 */
package app.group

import app.api.provider.NetworkSuccessData
import app.maps.model.Group2
import kotlinx.coroutines.CoroutineScope

class GroupFetchLambda(
    private val outer: CreateGroupResultHandler,
    private val groupId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = outer.mapGroupRepository.addNewGroup(groupId)
        // A non-success result, or a success with null data, gives a null group.
        val newGroup = (result as? NetworkSuccessData)?.data as Group2?
        outer.handleResult(result, newGroup)
    }
}
