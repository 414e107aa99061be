/*
 * Leaves the group via the repository; on success it turns loading on and launches groupFetchFlow
 * on the IO dispatcher, and on failure it passes the result to handleResult.
 */
package app.group

import app.api.provider.NetworkSuccessData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun GroupMemberResultHelper.deleteGroupFlow(groupId: String, userId: String) {
    val result = mapGroupRepository.leaveGroup(groupId, userId)
    if (result is NetworkSuccessData) {
        logger.debug("GroupMemberActionHelper deleteGroup")
        setLoading(true)
        // The job runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            groupFetchFlow(groupId)
        }
    } else {
        handleResult(result, groupId)
    }
}
