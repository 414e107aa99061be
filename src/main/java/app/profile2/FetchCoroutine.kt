/*
 * Suspends until the account repository refreshes the current account, then returns it.
 */
package app.profile2

import app.account.model.AccountModel

internal class FetchCoroutine(private val owner: BuyFullHdPresenter) {
    suspend operator fun invoke(): AccountModel {
        return owner.accountRepository.refreshCurrentAccountAsync2()
    }
}
