/*
 * Invoking it collects the provider's API service flow into the handler through an adapter,
 * suspending until collection ends.
 */
package zalsatix.analytics

import app.flow.CollectorAdapter
import app.messaging.MultiRoleHandler
import app.api.provider.ApiProvider

class FilterCollectLambda(
    private val source: ApiProvider,
    private val collector: MultiRoleHandler,
) {
    suspend operator fun invoke() {
        source.apiServiceFlow.collect(CollectorAdapter(collector, 9))
    }
}
