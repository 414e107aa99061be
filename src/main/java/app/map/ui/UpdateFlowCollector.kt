/*
 * Coroutine block that collects the account-state flow with a kind-1 BannerCollector, so each
 * account state updates the free-trial banner until the collection is cancelled.
 */
package app.map.ui

import kotlinx.coroutines.CoroutineScope

class UpdateFlowCollector(private val controller: EvleRenFragmentController) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        controller.apply {
            accountRepository.accountState.collect(BannerCollector(this, 1))
        }
    }
}
