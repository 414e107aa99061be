/*
 * Sets the marketing-email flag on a builder made from the owner's current account and submits the
 * built account. useCurrentType decides whether the caller's updateType or the account-information
 * type goes with the request.
 */
package app.account2

import app.account.AccountUpdateRequestType

class UpdateCommunicationsAction(
    private val owner: AccountUpdateDelegate,
    private val marketingEmail: Boolean,
    private val useCurrentType: Boolean,
    private val updateType: AccountUpdateRequestType
) {


    suspend operator fun invoke() {
        val currentAccountModel = owner.currentAccountModel()
        val accountId = owner.currentAccountModel().id
        owner.logger.debug("UpdateAccountDelegate updateAccountCommunications in launch() marketingEmail:$marketingEmail currentAccountModel().id:$accountId")
        val accountModel = owner.accountDOBuilder.create(currentAccountModel)
        accountModel.marketingEmail = marketingEmail
        val updatedAccountModel = accountModel.build()

        // For example, useCurrentType false sends UPDATE_ACCOUNT_INFORMATION even if updateType is
        // UPDATE_USER_CONSENT. The updateType property is read only when useCurrentType is true.
        if (useCurrentType) {
            owner.updateAccount2(
                account = updatedAccountModel,
                updateType = updateType
            )
        } else {
            owner.updateAccount2(
                account = updatedAccountModel,
                updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
            )
        }

    }
}
