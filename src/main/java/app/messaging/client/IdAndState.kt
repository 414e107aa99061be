/*
 * Pairs a work item's string id with its current WorkManager state.
 */
package app.messaging.client

import androidx.work.WorkInfo

data class IdAndState(
    @JvmField var id: String,
    @JvmField var state: WorkInfo.State,
)
