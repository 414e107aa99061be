/*
 * Sets the language on a builder made from an account model supplied by the caller, not from the
 * owner's current model, and submits it as an account-information update.
 */
package app.account2

import app.account.AccountUpdateRequestType
import app.account.model.AccountModel

class UpdateLanguageAction(
    private val owner: AccountUpdateDelegate,
    private val language: String,
    private val accountModel: AccountModel
) {

    suspend operator fun invoke() {
        owner.logger.debug("UpdateAccountDelegate updateAccountLanguage in launch() language:$language accountModel.id:${accountModel.id}")
        // Because the builder starts from the supplied accountModel, the request reflects that
        // instance, not whatever currentAccountModel() would return now.
        val updatedAccountModel = owner.accountDOBuilder.create(accountModel)
        updatedAccountModel.language = language
        owner.updateAccount2(
            account = updatedAccountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )
    }
}
