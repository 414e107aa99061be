/*
 * Holds the dependencies of the profile preferences screen and wires its lifecycle. When the
 * fragment is created, it launches three collectors in the fragment's lifecycleScope: country list
 * status, territory validation and account state. All three feed ProfileModificationCollector,
 * which reads the binding and helpers back through this controller. The two applied flags are
 * state shared with that collector, so each account default is written at most once per
 * controller. The controller also exposes flows, handlers and navigation functions under names the
 * screen's action reference reads, plus a helper that hides blank text views.
 */
package app.profile.modification2

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.applink.prefs.ConnectivityService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.consent.SdkConsentInitializer
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.base.NavigationDelegate
import app.profile.helper.AccountMeasurementHelper
import app.profile.helper.ProfilePhoneHelper
import app.profile.language.ProfileLanguageHelper
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnDestroy
import app.snackbar.HomeSnackBarHelper
import connectivity.ConnectivityState
import country.CountryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings.ui.SnackbarHelper
import dalritor.applink.profile.R
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment
import territory2.TerritoryRepository

class ProfileModificationController(
    val fragment: ProfilePreferencesFragment,
    val homeSnackBarHelper: HomeSnackBarHelper,
    val stringProvider: StringProvider,
    val profileNavigationDelegate: NavigationDelegate,
    val accountRepository: AccountRepository,
    val countryRepository: CountryRepository,
    val territoryRepository: TerritoryRepository,
    val profilePhoneHelper: ProfilePhoneHelper,
    val profileLanguageHelper: ProfileLanguageHelper,
    val accountMeasurementHelper: AccountMeasurementHelper,
    val preferenceService: PreferenceService,
    val contentHelper: ProfileContentHelper,
    val connectivityState: ConnectivityState,
    val connectivityService: ConnectivityService,
    val consentInitializer: SdkConsentInitializer,
    val launchDarklyService: LaunchDarklyServiceImpl,
) {
    /**
     * The collectors log their error messages through this logger; it holds no view state.
     */
    val uiState = Logger2(LogLevel.NONE, false, 0)

    init {

        // Registers onFragmentCreated with the fragment; that method starts the three collecting
        // coroutines.
        disposeOnDestroy(::onFragmentCreated, fragment)
        // The view's set-up (header, cells and their clicks, the connectivity banner) is the
        // controller's reference action 11, which the view's creation hands to.
        addOnCreateObserver(app.rating.ControllerActionReference(this, 11), fragment)
    }

    /**
     * Only the account collector sets this flag, and only to true, so the device language default
     * is written at most once.
     */
    var languageDefaultApplied = false
    /**
     * Set to true once the country-derived units have been written, so that write happens at most
     * once.
     */
    var measurementUnitsDefaultApplied = false

    private fun onViewCreated() {
        val networkRefresh = ConnectivityRefresh(controller = this@ProfileModificationController)
        networkRefresh.refresh()
    }

    private fun onFragmentCreated() {
        // Each flow gets its own coroutine because collect suspends while its flow is active. Run
        // one after another in a single coroutine, a flow that never completes would block the
        // ones after it.
        fragment.lifecycleScope.launch {
            ErrorStateCollector(controller = this@ProfileModificationController).collect()
        }

        fragment.lifecycleScope.launch {
            TerritoryCollector(controller = this@ProfileModificationController).collect()
        }

        fragment.lifecycleScope.launch {
            AccountStateCollector(controller = this@ProfileModificationController).collect()
        }
    }

    /**
     * Shows or hides all eight edit-angle views together; setEditable forwards to this method.
     */
    fun setEditAnglesVisible(isVisible: Boolean) {
        with(fragment.binding) {
            profileModificationNameAngle.isVisible = isVisible
            profileModificationAddressEditAngle.isVisible = isVisible
            profileModificationPhonenumberEditAngle.isVisible = isVisible
            profileModificationPasswordEditAngle.isVisible = isVisible
            profileModificationLanguageEditAngle.isVisible = isVisible
            profileModificationMeasurementUnitEditAngle.isVisible = isVisible
            profileModificationCommunicationsEditAngle.isVisible = isVisible
            profileModificationPrivacyPreferencesEditAngle.isVisible = isVisible
        }
    }

    // The flows and handlers under the names that the screen's merged setup reference reads
    // (app.rating.ControllerActionReference 10 and 11), on the collectors of onFragmentCreated.
    val profileModificationData get() = accountRepository.accountState
    /**
     * Each read builds a new TerritoryCollector.
     */
    val territoryCollect get() = TerritoryCollector(this)
    /**
     * Emits true when the account model is not read-only, meaning the fields may be edited.
     */
    val accountState: Flow<Boolean> get() = accountRepository.accountState.map { !it.accountModel.isReadOnly }
    /**
     * The data goes straight to the account branch, so it must be an AccountState or the cast in
     * emit throws.
     */
    suspend fun updateProfileModificationUi(data: Any) = ProfileModificationCollector(this, 2).emit(data)
    fun setEditable(editable: Boolean) = setEditAnglesVisible(editable)

    // The cells open their level-2 screens, as the modification screen's cells do.
    fun openPopupName() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationNameFragment)
    fun openPopupAddress() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationAddressFragment)
    fun openPopupPhoneNumber() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationPhoneNumberFragment)
    fun openPopupPassword() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationPasswordFragment)
    fun openPopupLanguagePicker() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationLanguageFragment)
    fun openPopupMeasureUnit() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationMeasurementUnitFragment)
    fun openPopupDateTimeFormatPicker() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationDateTimeFragment)
    fun openCommunicationPermission() = SnackbarHelper.show(profileNavigationDelegate, R.id.profileModificationCommunicationsFragment)

    companion object {
        // Whitespace-only text also hides the view. A hidden view comes back only when text is set
        // and this is called again.
        fun hideIfBlank(view: TextView) {
            view.isVisible = view.text.isNotBlank()
        }
    }
}
