/*
 * Turns notification preferences into account fields on a builder made from the owner's current
 * account. The enabled flag is stored inverted as a disabled flag, and the species ids become a
 * topic array. The built account is then submitted as an account-information update.
 */
package app.account2

import app.account.AccountUpdateRequestType
import app.emptystate.SpeciesId

class UpdateNotificationSettingsAction(
    private val owner: AccountUpdateDelegate,
    private val notificationPhotosEnabled: Boolean,
    private val notificationSpeciesIds: List<SpeciesId>,
)  {


    suspend operator fun invoke() {
        val currentAccountModel = owner.currentAccountModel()
        val accountId = owner.currentAccountModel().id
        owner.logger.debug("UpdateAccountDelegate updateAccountNotificationSettings in launch(): notificationPhotosEnabled:$notificationPhotosEnabled notificationSpeciesIds:$notificationSpeciesIds for user $accountId")

        val accountModel = owner.accountDOBuilder.create(currentAccountModel)
        accountModel.apply {
            // The stored field is the negation, so passing true stores notificationPhotosDisabled
            // = false.
            this.notificationPhotosDisabled = !notificationPhotosEnabled
            // Each SpeciesId contributes its value in list order. An empty list yields an empty
            // array, and duplicate ids are kept as given.
            val notificationTopics = notificationSpeciesIds.map {
                it.value
            }.toTypedArray()
            this.notificationTopics = notificationTopics
        }
        owner.updateAccount2(
            account = accountModel.build(),
            updateType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
        )
    }
}
