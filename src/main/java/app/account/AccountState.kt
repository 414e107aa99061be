package app.account

import app.account.model.AccountModel

/**
 * Pairs an account model with the status and type of its latest update request.
 */
data class AccountState(
    val accountModel: AccountModel,
    val requestState: AccountUpdateStatus,
    val requestType: AccountUpdateRequestType,
) {
    // The same fields under the names that the collectors read.
    val status: AccountUpdateStatus get() = requestState
    val account: AccountModel get() = accountModel
}
