/*
 * Overwrites all eight address fields of the owner's current account in one request. invoke()
 * reads the current model, passes it to the builder's create, replaces the address and
 * localized-name fields, and hands the built account to updateAccount2 as an account-information
 * update. No other field is assigned here. Those fields keep whatever create produced from the
 * current model.
 */
package app.account2

import app.account.AccountUpdateRequestType

class UpdateAddressAction(
    private val owner: AccountUpdateDelegate,
    private val address: String,
    private val apartment: String,
    private val city: String,
    private val postalCode: String,
    private val country: String,
    private val countryLocalizedString: String,
    private val territory: String,
    private val territoryLocalizedString: String,
) {

    suspend operator fun invoke() {
        val currentAccountModel = owner.currentAccountModel()
        val accountId = currentAccountModel.id
        owner.logger.debug("UpdateAccountDelegate updateAccountAddress in launch(): for user $accountId")
        val accountModel = owner.accountDOBuilder.create(currentAccountModel)
        // The this@UpdateAddressAction qualifiers are needed because, inside apply, the bare names
        // resolve to the builder's properties of the same name. Without them each line would
        // assign a field to itself.
        accountModel.apply {
            this.address = this@UpdateAddressAction.address
            this.apartment = this@UpdateAddressAction.apartment
            this.city = this@UpdateAddressAction.city
            this.postalCode = this@UpdateAddressAction.postalCode
            this.country = this@UpdateAddressAction.country
            this.countryLocalizedString = this@UpdateAddressAction.countryLocalizedString
            this.territory = this@UpdateAddressAction.territory
            this.territoryLocalizedString = this@UpdateAddressAction.territoryLocalizedString
        }

        owner.updateAccount2(
            account = accountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )
    }
}
