package notification

import app.account.AccountFlowCollector
import app.api.provider.ApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class CollectNotificationsAction(
    private val source: ApiProvider,
    private val repository: NotificationService,
) {
    /**
     * Suspends until apiServiceFlow completes, passing each factory that it emits to an
     * AccountFlowCollector over the repository; the empty start value is skipped.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        source.apiServiceFlow.filterNotNull().collect(
            AccountFlowCollector(
                repository,
                6
            )
        )
    }
}
