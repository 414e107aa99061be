/*
 * Watches the cached ACCOUNT_URL entry, skips entries CacheEntityComparator(0) judges unchanged,
 * and sends the rest through AccountFlowCollector case 0.
 */
package app.account

import kotlinx.coroutines.flow.distinctUntilChanged

class AccountUrlLambda(private val owner: AccountRepository) {

    suspend fun collectAccountUrl() {
        f9.H_2(owner.localCacheDao.observeByKey("ACCOUNT_URL"), 1)
            .distinctUntilChanged(CacheEntityComparator(0))
            .collect(AccountEntityCollector(0, AccountFlowCollector(owner, 0), owner))
    }
}
