/*
 * Loads the plans on the IO dispatcher and waits for them, then collects the active storage
 * subscription model through CollectorAdapter 16.
 */
package app.fragments

import app.flow.CollectorAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoldaVikCollector(val owner: SoldaVikPresenter) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            owner.soldaVikRepository.getPlans()
        }
        owner.storageSubscriptionsRepository.observeActiveModel()
            .collect(CollectorAdapter(owner, 16))
    }
}
