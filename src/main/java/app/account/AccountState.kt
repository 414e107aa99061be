package app.account

import app.account.model.AccountModel
import app.supportitems.SupportContactInfo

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

    /**
     * An account state that carries the loaded account's contact details, as the support page's
     * collector checks for. This version's state is this one class, which does not implement it.
     */
    interface LoadedAccountData {
        val contactInfo: SupportContactInfo
    }
}
