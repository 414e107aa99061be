/*
 * Collects the repository's storage account info flow into an AccountFlowCollector; invoke
 * suspends until that flow completes or the calling coroutine is cancelled.
 */
package app.zalmevex

import app.account.AccountFlowCollector
import kotlinx.coroutines.CoroutineScope

internal class CollectFlowLambda(
    private val repository: ZalmeVexRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 17 selects which collector variant handles the emitted values
        repository.storageSubscriptionsRepository.getStorageAccountInfoFlow()
            .collect(AccountFlowCollector(repository, 17))
    }
}
