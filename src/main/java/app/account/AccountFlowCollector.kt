/*
 * Routes every value a flow emits to one fixed action, chosen by caseId and applied to target.
 * Both the value and target are cast without checks to the types that case expects, so a caseId
 * paired with the wrong target or flow throws ClassCastException. Many cases take an
 * ApiServiceFactory and store the API it creates in a service field. Others turn a connectivity
 * StateTransition into enabled or visible UI, or copy the value into a state flow. Any caseId
 * without its own branch, including 14 and 26, reaches the final branch and configures a
 * CountryNetworkService.
 */
package app.account

import android.location.Location
import android.view.View
import app.api.provider.ApiServiceFactory
import app.account.model.AccountModel
import app.account.network.AccountApi
import app.account.network.AccountNetworkService
import app.callbacks.GalleryOwnedFilterViewModel
import app.camera.ui.StorageSubscriptionUtils
import camerasettings.CameraSettingsNetworkService
import camerasettings.SettingsApi
import app.cache.local.LocalCacheEntity
import app.cameraaccess.GuestNetworkService
import app.cameraaccess.MetaDataService
import app.cameraaccess.ZalmeVexApi
import app.cameraaccess.SharedCamerasListNetworkService
import app.compose.lambda.NavigationScreen
import app.customtags.CustomTagApi
import app.customtags.CustomTagService
import app.factory2.CreateGroupDependencies
import app.factory2.GroupMemberDependencies
import filter.modal.FilterCategory
import filter.modal.ModalState
import app.hd.HdStatusMapper
import app.hd.network.HdApi
import app.hd.network.HdNetworkService
import app.locale.CurrentLanguage
import app.locale.StringProvider
import app.location.UserLocationHelper
import app.login.LoginFragmentController
import app.maps.repository.GroupMemberListState
import app.marketingconsent.MarketingConsentApi
import app.marketingconsent.MarketingConsentService
import app.model.HdStatusModelData
import app.model.LoadingState
import notification.NotificationApi
import notification.NotificationService
import soldavik.SoldaVikUtils as PlanUtils
import app.landenex.LandeNexApi
import app.landenex.LandeNexService
import app.profile.base.BaseProfileModificationController
import app.profile.communications.ProfileModificationCommunicationsViewModel
import app.provider.GalleryViewModel
import app.zalmevex.ZalmeVexRepository
import app.welcome.WelcomePresenter
import app.welcome.WelcomeServerPresenter
import connectivity.ConnectivityStatus
import connectivity.StateTransition
import country.network.CountryApi
import country.network.CountryNetworkService
import factories.StorageSubscription
import hd.repository.HdRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.hd.data.HdStatusDO
import dalritor.applink.settings_new.CameraSettingsFragmentNew

// caseId selects which collector body runs against target.
// Cases 14 and 26 were dropped: another version's screens, which nothing constructs.
class AccountFlowCollector(
    val target: Any,
    val caseId: Int,
) : FlowCollector<Any?> {

    /**
     * Runs in the collecting coroutine. Most branches first call ensureActive, so a cancelled
     * collection throws CancellationException before it touches target.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Reloading the account from the database replaces only the model: the request
                // state is carried over from the current state, and the type is marked
                // UPDATE_ACCOUNT_INFORMATION.
                coroutineContext.ensureActive()
                val model = value as AccountModel
                val owner = target as AccountRepository
                owner.logger.log("AccountRepository loadFromTheDb model id:${model.id} email:${model.email}")
                owner.publish2(
                    accountModel = model,
                    requestState = owner.accountState.value.requestState,
                    requestType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION,
                )
            }

            // The emitted value is ignored. Every emission only triggers a reload of the persisted
            // filters.
            1 -> { (target as GalleryOwnedFilterViewModel).loadPersistedFilters() }
            // The adapter refresh is switched to the main dispatcher because emit may be called
            // from a background dispatcher.
            2 -> { coroutineContext.ensureActive(); val fragment = target as GalleryOwnedFragment; withContext(Dispatchers.Main) { fragment.refreshAdapter() } }
            // Content is shown only when the applied filters hold a non-empty camera collection. A
            // missing CAMERAS entry or an empty one hides it.
            3 -> { val cameras = (value as ModalState).appliedModalItems[FilterCategory.CAMERAS] as Collection<*>?; (target as GalleryViewModel).isContentVisible.value = !cameras.isNullOrEmpty() }
            // Logs the init step before assigning the API, so the log line appears even if
            // createService throws.
            4 -> { coroutineContext.ensureActive(); val factory = value as ApiServiceFactory; (target as CustomTagService).let { it.logger.log("CustomTagService init"); it.customTagApi = factory.createService(CustomTagApi::class.java) } }
            5 -> { coroutineContext.ensureActive(); (target as AccountNetworkService).accountApi = (value as ApiServiceFactory).createService(AccountApi::class.java) }
            6 -> { coroutineContext.ensureActive(); val factory = value as ApiServiceFactory; (target as NotificationService).let { it.logger.log("NotificationService init"); it.notificationApi = factory.createService(NotificationApi::class.java) } }
            7 -> { coroutineContext.ensureActive(); (target as LandeNexService).landeNexApi = (value as ApiServiceFactory).createService(LandeNexApi::class.java) }
            8 -> { coroutineContext.ensureActive(); (target as CameraSettingsNetworkService).settingsApi = (value as ApiServiceFactory).createService(SettingsApi::class.java) }
            // Anything other than ONLINE shows the blocking screen and disables the login,
            // activate and autologin-scan buttons. ONLINE hides the screen and enables all three.
            9 -> { coroutineContext.ensureActive(); val state = (value as StateTransition).currentState; val activity = (target as WelcomePresenter).activity; activity.bindings.welcomeNoConnectionBlockingScreen.setVisibility(if (state != ConnectivityStatus.ONLINE) View.VISIBLE else View.GONE); activity.welcomeContentBindings.welcomeLogin.setEnabled(state == ConnectivityStatus.ONLINE); activity.welcomeContentBindings.welcomeActivate.setEnabled(state == ConnectivityStatus.ONLINE); activity.welcomeContentBindings.welcomeAutologinscan.setEnabled(state == ConnectivityStatus.ONLINE) }
            10 -> { coroutineContext.ensureActive(); (target as WelcomeServerPresenter).updateEndpointLabel() }
            // The banner text is picked by the state's ordinal: ordinals 1 and 2 each map to a
            // string resource, and any other ordinal maps to an empty string. The state flow is
            // written only when the text differs, so an unchanged state emits nothing new.
            11 -> { val state = (value as StateTransition).currentState; with((target as CreateGroupDependencies).createGroupViewModel) { val msg = when (state.ordinal) { 1 -> stringProvider.getString2(2131953423); 2 -> stringProvider.getString2(2131953420); else -> "" }; val current = stateFlow.value; if (msg != current.offlineStatusBannerMessage) stateFlow.value = current.copy(offlineStatusBannerMessage = msg) } }
            // The loading overlay is hidden first, then the member shapes replace groupMembers in
            // a copy of the current state.
            12 -> { coroutineContext.ensureActive(); val memberList = value as GroupMemberListState; (target as GroupMemberDependencies).let { it.baseLoadingOverlayHelper.hideLoading(); val members = memberList.shapes; it.memberViewModel.state.value = it.memberViewModel.state.value.copy(groupMembers = members) } }
            // Toolbar changes must run on the main thread, hence the dispatcher switch.
            13 -> { val enabled = value as Boolean; val fragment = target as CameraSettingsFragmentNew; withContext(Dispatchers.Main) { fragment.updateToolbar(enabled) } }
            15 -> { coroutineContext.ensureActive(); (target as BaseProfileModificationController).updateSaveButton(value as Boolean) }
            16 -> { coroutineContext.ensureActive(); (target as MarketingConsentService).marketingConsentApi = (value as ApiServiceFactory).createService(MarketingConsentApi::class.java) }
            // The two loading flags come from different inputs: the guest list follows whether the
            // subscription is active, and the ZalmeVex list follows whether its plan is
            // purchasable.
            17 -> { coroutineContext.ensureActive(); val subscription = value as StorageSubscription; (target as ZalmeVexRepository).let { it.guestListLoadingFlow.value = StorageSubscriptionUtils.isSubscriptionActive(subscription); it.zalmeVexListLoadingFlow.value = PlanUtils.isPurchasable(subscription.plan) } }
            // The cached JSON is parsed into HdStatusDO. A null parse result falls back to
            // HdStatusDO(0, 0), so hdStatus always receives a mapped value.
            18 -> { coroutineContext.ensureActive(); val entity = value as LocalCacheEntity; (target as HdRepository).let { val status = it.hdModelAssembler.moshiConverter.fromJson(entity.json, HdStatusDO::class.java) ?: HdStatusDO(0, 0); it.hdStatus.value = HdStatusModelData(HdStatusMapper.fromHdStatus(status)) } }
            // Applies an account update to the communications screen: hides the overlay, reports
            // failure, possibly navigates, and sets the checkbox image.
            19 -> {
                coroutineContext.ensureActive()
                val state = value as AccountState
                val controller = target as ProfileModificationCommunicationsViewModel
                controller.baseLoadingOverlayHelper.hide()
                // Failure is reported only when an ERROR belongs to an account-information update.
                // Errors from other request types only hide the overlay.
                if (state.requestState == AccountUpdateStatus.ERROR && state.requestType == AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION) controller.handleAction(LoadingState.Failure)
                val repository = controller.accountRepository
                controller.uiState.log("ProfileModificationCommunicationsFragmentController setFieldsValues marketingEmail${repository.currentAccountModel2().marketingEmail} ")
                val checkbox = controller.fragment.binding.profileModificationCommunicationsCheckbox
                val marketingEmail = repository.currentAccountModel2().marketingEmail
                // Trace: isFirstLoad true with marketingEmail false navigates once and then clears
                // the flag. Further false values stay put until a true value sets the flag again,
                // after which a later false navigates again.
                if (controller.isFirstLoad && !marketingEmail) controller.navigationState.value = NavigationScreen.CONFIRMATION_SCREEN
                // The flag tracks the last seen marketingEmail value rather than simply switching
                // off after the first load.
                controller.isFirstLoad = marketingEmail
                if (marketingEmail) checkbox.setImageResource(R.drawable.ic_checkbox_checked_on) else checkbox.setImageResource(R.drawable.ic_checkbox_checked_off)
            }
            // Success does nothing and Failure invokes target as a callback. Any other value
            // throws NoWhenBranchMatchedException.
            20 -> { when (value) { LoadingState.Success -> {} LoadingState.Failure -> (target as () -> Unit).invoke() else -> throw NoWhenBranchMatchedException() } }
            // The language is applied only when it differs from the stored one, so repeated
            // emissions of the same language do not reset the provider.
            21 -> { coroutineContext.ensureActive(); val language = value as CurrentLanguage; (target as StringProvider).let { if (it.language != language) { it.setLanguage(language.name); it.language = language } } }
            22 -> { coroutineContext.ensureActive(); (target as GuestNetworkService).zalmeVexApi = (value as ApiServiceFactory).createService(ZalmeVexApi::class.java) }
            23 -> { coroutineContext.ensureActive(); (target as MetaDataService).zalmeVexApi = (value as ApiServiceFactory).createService(ZalmeVexApi::class.java) }
            24 -> { coroutineContext.ensureActive(); (target as SharedCamerasListNetworkService).zalmeVexApi = (value as ApiServiceFactory).createService(ZalmeVexApi::class.java) }
            25 -> { coroutineContext.ensureActive(); (target as HdNetworkService).hdApi = (value as ApiServiceFactory).createService(HdApi::class.java) }
            // Each new location overwrites the previous one in the state flow.
            27 -> { coroutineContext.ensureActive(); val location = value as Location; (target as UserLocationHelper).locationState.value = location }
            // The login button is enabled only while the status is ONLINE.
            28 -> { coroutineContext.ensureActive(); val transition = value as StateTransition; (target as LoginFragmentController).fragment.binding.loginButton.setEnabled(transition.currentState == ConnectivityStatus.ONLINE) }
            else -> { coroutineContext.ensureActive(); (target as CountryNetworkService).countryApi = (value as ApiServiceFactory).createService(CountryApi::class.java) }
        }
    }
}
