/*
 * Maps an account's stored notification fields to one setting: photos enabled with no species ids
 * gives ALL, enabled with ids gives SPECIES, and disabled gives NONE whatever the ids.
 */
package notificationsettings2

import app.account.model.AccountModel

class NotificationSettingHelper {
    fun getNotificationSetting(accountModel: AccountModel): NotificationSetting {
        return when {
            accountModel.notificationPhotosEnabled && accountModel.notificationSpeciesIds.isEmpty() ->
                NotificationSetting.ALL
            accountModel.notificationPhotosEnabled && accountModel.notificationSpeciesIds.isNotEmpty() ->
                NotificationSetting.SPECIES
            else ->
                NotificationSetting.NONE
        }
    }
}
