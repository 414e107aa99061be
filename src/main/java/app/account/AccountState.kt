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
     * The loaded account's contact details, as the support page's collector reads them: the
     * account holder's email, phone number and name (the support line's own email and phone come
     * from no account field and stay empty).
     */
    val contactInfo: SupportContactInfo
        get() = SupportContactInfo(
            email = "",
            phone = "",
            userAccountFullEmail = accountModel.email,
            userAccountFullPhone = accountModel.phoneNumber,
            userAccountFullFirstName = accountModel.firstName,
            userAccountFullLastName = accountModel.lastName,
            userAccountEmail = accountModel.email,
            userAccountPhone = accountModel.phoneNumber,
            userAccountFirstName = accountModel.firstName,
            userAccountLastName = accountModel.lastName,
        )
}
