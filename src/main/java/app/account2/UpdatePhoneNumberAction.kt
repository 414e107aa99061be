/*
 * Stores phoneNumber in the cell field of a builder made from the owner's current account and
 * submits the built account as an account-information update. The number is passed on as given,
 * with no checks in this code.
 */
package app.account2

import app.account.AccountUpdateRequestType

class UpdatePhoneNumberAction(
    private val owner: AccountUpdateDelegate,
    private val phoneNumber: String,
) {

    suspend operator fun invoke() {
        val currentAccountModel = owner.currentAccountModel()
        val accountId = currentAccountModel.id
        owner.logger.debug("UpdateAccountDelegate updateAccountPhoneNumber in launch(): phoneNumber $phoneNumber for user $accountId")
        val accountModel = owner.accountDOBuilder.create(currentAccountModel)
        accountModel.cell = phoneNumber
        owner.updateAccount2(
            account = accountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )
    }
}
