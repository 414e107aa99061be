package notification

import app.account.AccountFlowCollector
import app.api.provider.ApiProvider
import kotlinx.coroutines.CoroutineScope

class CollectNotificationsAction(
    private val source: ApiProvider,
    private val repository: NotificationService,
) {
    /**
     * Suspends until apiServiceFlow completes, passing each emission to an AccountFlowCollector
     * over the repository.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        source.apiServiceFlow.collect(
            AccountFlowCollector(
                repository,
                6
            )
        )
    }
}
