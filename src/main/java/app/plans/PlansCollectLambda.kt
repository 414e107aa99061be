package app.plans

import app.flow.CollectorAdapter
import kotlinx.coroutines.CoroutineScope

// Collects the active storage subscription flow into the presenter.
class PlansCollectLambda(
    val presenter: PlansPresenter,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled.
        presenter.storageSubscriptionsRepository.observeActiveModel().collect(CollectorAdapter(presenter, 21))
    }
}
