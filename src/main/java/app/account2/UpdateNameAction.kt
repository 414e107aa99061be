/*
 * Replaces first and last name on a builder made from the owner's current account and submits the
 * built account as an account-information update.
 */
package app.account2

import app.account.AccountUpdateRequestType

class UpdateNameAction (
    private val owner: AccountUpdateDelegate,
    private val firstName: String,
    private val lastName: String,
) {

    suspend operator fun invoke() {
        // The current model is fetched here only for the logged id and fetched again below for the
        // builder, so currentAccountModel() runs twice per invoke.
        val accountId = owner.currentAccountModel().id
        owner.logger.debug(
            "UpdateAccountDelegate updateAccountName in launch " +
                    "firstName:$firstName lastName:$lastName currentAccountModel().id:$accountId"
        )
        val currentAccountModel = owner.currentAccountModel()
        val accountModel = owner.accountDOBuilder.create(currentAccountModel)
        // The qualified names are needed because, inside apply, bare firstName and lastName
        // resolve to the builder's own properties.
        accountModel.apply {
            this.firstName = this@UpdateNameAction.firstName
            this.lastName = this@UpdateNameAction.lastName
        }
        owner.updateAccount2(
            account = accountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )
    }
}
