/*
 * Sets only the territory on a builder made from the owner's current account. Unlike
 * UpdateAddressAction, it leaves territoryLocalizedString and the other address fields as create
 * produced them.
 */
package app.account2

import app.account.AccountUpdateRequestType

// Updates only the territory and sends it with the province-selection update type.
class UpdateTerritoryAction(
    private val owner: AccountUpdateDelegate,
    private val territory: String
) {

    suspend operator fun invoke() {
        val currentAccountModel = owner.currentAccountModel()
        val accountId = currentAccountModel.id
        owner.logger.debug("UpdateAccountDelegate updateAccountTerritory in launch(): for user $accountId")
        val accountModel = owner.accountDOBuilder.create(currentAccountModel)
        accountModel.territory = territory
        // This is the only action in this package that submits with UPDATE_PROVINCE_SELECTION
        // rather than an account-information or consent type.
        owner.updateAccount2(
            account = accountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_PROVINCE_SELECTION
        )
    }
}
