/*
 * Coroutine block that passes the update-version banner flow through f9.n_2.g and collects the
 * result with a kind-0 BannerCollector.
 */
package app.map.ui

import kotlinx.coroutines.CoroutineScope

class FreeTrialFlowCollector(private val controller: EvleRenFragmentController) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        controller.apply {
            f9.n_2.g(updateVersionBannerRepository.bannerFlow)
                .collect(BannerCollector(this, 0)
                )
        }
    }
}
