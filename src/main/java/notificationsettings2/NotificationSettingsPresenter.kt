/*
 * Saves the notification settings screen when the base class's save flow finishes. onSaveComplete
 * reads the radio buttons and the species switches, turns them into an enabled flag and a species
 * id list, and writes both to the account repository. The species choice is compared with the
 * species in the active subscription plan, so picking exactly the subscribed species is stored the
 * same way as ALL.
 */
package notificationsettings2

import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.emptystate.SpeciesId
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import dalritor.applink.notification.settings.NotificationSettingsFragment
import subscription.storage.StorageSubscriptionsRepository

class NotificationSettingsPresenter(
    private val accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val navigationDelegate: NavigationDelegate,
    private val notificationSettingHelper: NotificationSettingHelper,
    private val notificationSettingsFragment: NotificationSettingsFragment,
    private val notificationSpeciesContainerHelper: NotificationSpeciesContainerHelper,
    private val storageSubscriptionsRepository: StorageSubscriptionsRepository
) : BaseProfileModificationHelper(notificationSettingsFragment, accountRepository, baseLoadingOverlayHelper) {
    override fun onResume() {
        navigationDelegate.onResume()
    }

    override fun onPause() {
        navigationDelegate.onResume()
    }

    override fun onSaveComplete() {
        // The plan's notification species are wrapped as SpeciesId so they can be compared
        // directly with the on-screen selection.
        val subscriptionsModel = storageSubscriptionsRepository.getActiveModel()
        val subscribedSpeciesIdSet = subscriptionsModel.plan.speciesForNotifications.map { SpeciesId(it.speciesId) }
        // Read user settings from view, and updates repository.
        // Save setting.
        val binding = notificationSettingsFragment.binding
        // ALL is checked before NONE, and when neither radio button is checked the setting falls
        // back to SPECIES.
        val noFilter = binding.notificationsettingsAll.isChecked
        val noEvents = binding.notificationsettingsNone.isChecked
        val notificationSetting = when {
            noFilter -> NotificationSetting.ALL
            noEvents -> NotificationSetting.NONE
            else -> NotificationSetting.SPECIES
        }
        val selectedSpeciesIdList =
            notificationSpeciesContainerHelper.getSpeciesSelection()
        val (isNotificationEnabled, speciesIdList) =
            when (notificationSetting) {
                NotificationSetting.ALL -> Pair(true, listOf())
                NotificationSetting.NONE -> Pair(false, listOf())
                NotificationSetting.SPECIES ->
                    when {
                        // For example, with subscribed [A, B] and selected [A], the sizes differ,
                        // so the result is (true, [A]). With selected [B, A], the sizes match and
                        // every id is subscribed, so the unchanged branch applies.
                        selectedSpeciesIdList !== subscribedSpeciesIdSet &&
                            (selectedSpeciesIdList.size != subscribedSpeciesIdSet.size ||
                                selectedSpeciesIdList.any { it !in subscribedSpeciesIdSet }) ->
                            when (selectedSpeciesIdList.isEmpty()) {
                                // Switching every species off under SPECIES turns notifications
                                // off entirely, which is stored the same as NONE.
                                true ->
                                    Pair(false, listOf())
                                else ->
                                    Pair(true, selectedSpeciesIdList)
                            }
                    // Unchanged.
                        else -> Pair(true, listOf())
                    }
            }
        // An empty list with true is what ALL and the unchanged species case both store.
        accountRepository.updateAccountNotificationSettings(
            isNotificationEnabled,
            speciesIdList
        )
    }
}
