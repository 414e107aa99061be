/*
 * Builds and wires the notification settings form. setUpContent first checks that the account and
 * storage subscription models are loaded, and closes the form if either is not. It then fills the
 * species container, selects the radio that matches the stored setting, activates the toggle
 * trackers, sets the upsell listener and registers the container for dirty-data tracking.
 * setUpFields labels the three radios, attaches a RadioClickListener to each, and sets
 * clickability, alpha and colour from the read-only flag and the active plan. A radio tap goes
 * from RadioClickListener to onOptionClick and then to selectOption, which checks one radio and
 * passes the matching NotificationSetting to the species helper.
 */
package notificationsettings

import app.account.AccountRepository
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.insiders.FreeInsidersClubTrialHelper
import kotlinx.coroutines.launch
import app.locale.StringProvider
import notificationsettings2.NotificationSetting
import notificationsettings2.NotificationSettingHelper
import notificationsettings2.NotificationSettingsPresenter
import notificationsettings2.NotificationSpeciesContainerHelper
import notificationsettings2.SpeciesItem
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import app.profile.base.ToggleStateTracker
import app.emptystate.SpeciesId
import dalritor.applink.notification.R
import dalritor.applink.notification.databinding.NotificationsettingsUpgradeSoldavikBinding
import dalritor.applink.notification.settings.NotificationSettingsFragment
import soldavik.SoldaVikUtils
import subscription.storage.StorageSubscriptionsRepository
import app.camera.ui.StorageSubscriptionUtils

class NotificationSettingsController(
    stringProvider: StringProvider,
    accountRepository: AccountRepository,
    notificationSettingsSaveHelper: NotificationSettingsPresenter,
    val notificationSettingsFragment: NotificationSettingsFragment,
    val profileNavigationDelegate: NavigationDelegate,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val notificationSpeciesContainerHelper: NotificationSpeciesContainerHelper,
    val notificationSettingHelper: NotificationSettingHelper,
    val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper
) : BaseProfileModificationController(
    R.string.notifications_settings_notification,
    notificationSettingsFragment,
    accountRepository,
    stringProvider,
    profileNavigationDelegate,
    notificationSettingsSaveHelper
) {

    override fun setUpContent() {
        /**
         * The account may still carry the default empty id, and the storage subscriptions
         * may not be loaded yet; the form is closed in either case.
         */
        if (accountRepository.getCurrentAccountModel().id == "EMPTY_ACCOUNT_ID") {
            menuState.log("NotificationSettingsFragmentController onViewCreated AccountModel is empty - closing the fragment")
            profileNavigationDelegate.finishForm()
            // Returning here stops the setup, so no species rows are built from the placeholder
            // account model.
            return
        } else if (storageSubscriptionsRepository.getActiveModel().id == "EMPTY_STORAGE_SUBSCRIPTION_ID") {
            menuState.log("NotificationSettingsFragmentController onViewCreated StorageSubscriptions not yet loaded - closing the fragment")
            profileNavigationDelegate.finishForm()
            // The same early exit applies when the subscription model is a placeholder, because
            // the plan's species list is read below.
            return
        }

        val speciesHelper = notificationSpeciesContainerHelper
        val speciesFragment = speciesHelper.fragment
        // The container is cleared first, so running setup again does not duplicate the species
        // rows.
        speciesFragment.binding.notificationsettingsSpeciesContainer.removeAllViews()
        val setting = speciesHelper.notificationSettingHelper.getNotificationSetting(
            speciesHelper.accountRepository.getCurrentAccountModel()
        )
        val speciesList = speciesHelper.filtersRepository.speciesState.value
        val notificationSpeciesIds = speciesHelper.accountRepository.getCurrentAccountModel().notificationSpeciesIds
        val subscriptionsRepository = speciesHelper.storageSubscriptionsRepository
        val planSpecies = subscriptionsRepository.getActiveModel().plan.speciesForNotifications
        // A species is checked only if it is in the plan and is either in the account's
        // notificationSpeciesIds or the setting is ALL. For example, with setting ALL, a plan
        // species that is not in the ids is still checked. A species outside the plan is never
        // checked, whatever the ids or the setting are.
        val items = speciesList.items.map { species ->
            val isInPlan = planSpecies.any { species.speciesId == it.speciesId }
            val isChecked = isInPlan &&
                (notificationSpeciesIds.contains(SpeciesId(species.speciesId)) || setting == NotificationSetting.ALL)
            SpeciesItem(species, isInPlan, isChecked, isInPlan)
        }
        // Species of the plan come first, then the upsell, then the remaining species
        val (availableItems, unavailableItems) = items.partition { it.isEnabled }
        for (item in availableItems) {
            speciesHelper.addSpeciesItemView(item)
        }
        // The upsell row is only added when the active subscription can be upgraded; otherwise the
        // unavailable species follow the available ones directly.
        if (StorageSubscriptionUtils.canUpgrade(subscriptionsRepository.getActiveModel())) {
            // Passing false for attachToRoot inflates the view with the container's layout params
            // without attaching it, so the addView call below is what inserts it.
            val view = LayoutInflater.from(speciesFragment.context).inflate(
                R.layout.notificationsettings_upgrade_soldavik,
                speciesFragment.binding.notificationsettingsSpeciesContainer,
                false
            )
            val trialHelper = speciesHelper.insidersClubTrialHelper
            val isTrialAvailable = trialHelper.hasInsidersClubFreeTrialOffer()
            val binding = NotificationsettingsUpgradeSoldavikBinding.bind(view)
            val strings = speciesHelper.stringProvider
            binding.includeUpsell.upsellItemText.text = strings.getString2(2131953828)
            val upsellItemBtn = binding.includeUpsell.upsellItemBtn
            // When a free trial offer exists, the button shows a fixed string; otherwise it shows
            // the text from the trial helper.
            upsellItemBtn.text = if (isTrialAvailable) strings.getString2(2131952983) else trialHelper.upgradeButtonText()
            // upsellListener is read when the button is clicked, not at bind time, so the listener
            // assigned later in this method still takes effect; if it is null, the tap does
            // nothing.
            upsellItemBtn.setOnClickListener { speciesHelper.upsellListener?.invoke() }
            speciesFragment.binding.notificationsettingsSpeciesContainer.addView(view)
        }
        if (unavailableItems.isNotEmpty()) {
            for (item in unavailableItems) {
                speciesHelper.addSpeciesItemView(item)
            }
        }

        // selectOption both checks the radio and applies the same setting to the species items, so
        // the list matches the stored choice after it has been rebuilt.
        when (notificationSettingHelper.getNotificationSetting(accountRepository.getCurrentAccountModel())) {
            NotificationSetting.ALL -> selectOption(R.id.notificationsettings_all)
            NotificationSetting.NONE -> selectOption(R.id.notificationsettings_none)
            NotificationSetting.SPECIES -> selectOption(R.id.notificationsettings_species)
        }
        // This runs after the initial selection, so every ToggleStateTracker field becomes active
        // only once the stored state is on screen.
        fragment.profileFormIsDataDirtyHelper.fields
            .filterIsInstance<ToggleStateTracker>()
            .forEach { it.isActive = true }
        // The launch is tied to the fragment's lifecycleScope, so the suspend call is cancelled
        // with that lifecycle; FreeTrialLambda still needs the fragment to be attached for
        // requireContext.
        notificationSpeciesContainerHelper.upsellListener = {
            notificationSettingsFragment.lifecycleScope.launch { FreeTrialLambda(this@NotificationSettingsController)() }
        }
        // The species container is registered with the dirty-data helper only after its rows
        // exist, so the helper sees the rows built above.
        notificationSettingsFragment.profileFormIsDataDirtyHelper.watchViews(
            notificationSettingsFragment.binding.notificationsettingsSpeciesContainer
        )
    }

    override fun setUpFields() {
        notificationSettingsFragment.binding.notificationsettingsAllLabel.text =
            stringProvider.getString2(R.string.notifications_settings_allspecies)
        notificationSettingsFragment.binding.notificationsettingsNoneLabel.text =
            stringProvider.getString2(R.string.notifications_settings_nospecies)
        notificationSettingsFragment.binding.notificationsettingsSpeciesLabel.text =
            stringProvider.getString2(R.string.notifications_settings_onlyselected)

        // Each radio gets a RadioClickListener with index 0, 1 or 2 added to its items list; the
        // listener itself routes by the tapped view's id.
        notificationSettingsFragment.binding.notificationsettingsAll.items.add(RadioClickListener(this, 0))
        notificationSettingsFragment.binding.notificationsettingsNone.items.add(RadioClickListener(this, 1))
        notificationSettingsFragment.binding.notificationsettingsSpecies.items.add(RadioClickListener(this, 2))

        // In a read-only profile, "all" is dimmed to 0.33 alpha and both "all" and "none" stop
        // responding to clicks, while "none" keeps full alpha.
        val isReadOnly = accountRepository.getCurrentAccountModel().isReadOnlyProfile
        notificationSettingsFragment.binding.notificationsettingsAll.alpha = if (isReadOnly) 0.33f else 1f
        notificationSettingsFragment.binding.notificationsettingsNone.alpha = 1f
        notificationSettingsFragment.binding.notificationsettingsAll.isClickable = !isReadOnly
        notificationSettingsFragment.binding.notificationsettingsNone.isClickable = !isReadOnly

        // In a read-only profile, the species radio keeps a white label and full alpha but is made
        // non-clickable; its isEnabled is left unchanged.
        if (isReadOnly) {
            notificationSettingsFragment.binding.notificationsettingsSpeciesLabel.setTextColor(
                notificationSettingsFragment.binding.notificationsettingsSpeciesLabel.context.getColor(R.color.white)
            )
            notificationSettingsFragment.binding.notificationsettingsSpecies.isClickable = false
            notificationSettingsFragment.binding.notificationsettingsSpecies.alpha = 1f
        } else {
            val plan = storageSubscriptionsRepository.getActiveModel().plan
            val isPlanNotPurchasable = SoldaVikUtils.isNotPurchasable(plan)

            // Species selection needs a non-read-only profile, a purchasable plan and a non-empty
            // speciesForNotifications. For example, a purchasable plan with no notification
            // species gives false, so the label uses R.color.disabled and the radio is disabled
            // and not clickable.
            val canSelectSpecies = !accountRepository.getCurrentAccountModel().isReadOnlyProfile && !isPlanNotPurchasable &&
                storageSubscriptionsRepository.getActiveModel().plan.speciesForNotifications.isNotEmpty()
            val colorId = if (!canSelectSpecies) R.color.disabled else R.color.white
            notificationSettingsFragment.binding.notificationsettingsSpeciesLabel.setTextColor(
                notificationSettingsFragment.binding.notificationsettingsSpeciesLabel.context.getColor(colorId)
            )
            notificationSettingsFragment.binding.notificationsettingsSpecies.isEnabled = canSelectSpecies
            notificationSettingsFragment.binding.notificationsettingsSpecies.isClickable = canSelectSpecies
            notificationSettingsFragment.binding.notificationsettingsSpecies.alpha = 1.0f
        }
    }

    /**
     * Called when the user taps one of the radio buttons
     * @param view the radio button that was tapped
     */
    fun onOptionClick(view: View) {
        with(notificationSettingsFragment.binding) {
            // An id that matches none of the three radios falls through the when, so nothing is
            // selected.
            when (view.id) {
                R.id.notificationsettings_all -> selectOption(R.id.notificationsettings_all)
                R.id.notificationsettings_none -> selectOption(R.id.notificationsettings_none)
                R.id.notificationsettings_species -> selectOption(R.id.notificationsettings_species)
            }
        }
    }

    /**
     * Selects one of the radio options; any ID other than "all" or "none" selects the species option
     * @param radioId the ID of the radio button to select (e.g. R.id.notificationsettings_all)
     */
    fun selectOption(radioId: Int) {
        with(notificationSettingsFragment.binding) {
            // Each radio's checked state is assigned from the same id, so a matching id leaves
            // exactly one radio checked.
            notificationsettingsAll.isChecked = radioId == R.id.notificationsettings_all
            notificationsettingsNone.isChecked = radioId == R.id.notificationsettings_none
            notificationsettingsSpecies.isChecked = radioId == R.id.notificationsettings_species
        }
        with(notificationSpeciesContainerHelper) {
            // Any id other than "all" or "none" applies SPECIES to the items.
            when (radioId) {
                R.id.notificationsettings_all -> applySettingToItems(NotificationSetting.ALL)
                R.id.notificationsettings_none -> applySettingToItems(NotificationSetting.NONE)
                else -> applySettingToItems(NotificationSetting.SPECIES)
            }
        }

    }

}
