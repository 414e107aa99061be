/*
 * Refreshes the account and collects package prices at the same time, waits for both, then applies
 * them to the screen on the main dispatcher.
 */
package app.profile2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class LoadPricingCoroutine(private val owner: BuyFullHdPresenter) {
    /**
     * This is an extension on CoroutineScope, so it needs a scope receiver. Both async children
     * belong to that scope, and a failure in either propagates from await.
     */
    suspend operator fun CoroutineScope.invoke() {
        val authDeferred = async {
            FetchCoroutine(owner).invoke()
        }
        val pricesDeferred = async {
            CollectPhotoVideoPairsCoroutine(owner).invoke()
        }
        val account = authDeferred.await()
        val pairs = pricesDeferred.await()

        withContext(Dispatchers.Main) {
            PriceUpdateCoroutine(pairs, owner, account)()
        }
    }

}
