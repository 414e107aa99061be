/*
 * Sets name and consent on an account made from the owner's current model and submits it as a
 * user-consent update. The name fields are set through the builder. marketingEmail and consent are
 * assigned on the already built account object.
 */
package app.account2

import app.account.AccountUpdateRequestType

class UpdateUserConsentAction(
    private val owner: AccountUpdateDelegate,
    private val firstName: String,
    private val lastName: String,
    private val marketingEmail: Boolean?,
    private val consent: Boolean
) {

    suspend operator fun invoke() {
        val accountId = owner.currentAccountModel().id
        owner.logger.debug(
            "UpdateAccountDelegate updateAccountUserConsentInformation in launch " +
                    "firstName:$firstName lastName:$lastName  marketingEmail:$marketingEmail currentAccountModel().id:$accountId"
        )
        val currentAccountModel = owner.currentAccountModel()
        val accountModel = owner.accountDOBuilder.create(currentAccountModel)

        val account = accountModel.apply {
            this.firstName = this@UpdateUserConsentAction.firstName
            this.lastName = this@UpdateUserConsentAction.lastName
        }.build()

        // A null marketingEmail leaves the built account's flag as build() produced it; only a
        // non-null true or false overwrites it. For example, null keeps whatever the copy holds,
        // while false clears it.
        marketingEmail?.let {
            account.marketingEmail = it
        }

        // consent is non-nullable, so it is written on every call, unlike marketingEmail.
        account.consent = consent

        owner.updateAccount2(
            account = account,
            updateType = AccountUpdateRequestType.UPDATE_USER_CONSENT
        )
    }
}
