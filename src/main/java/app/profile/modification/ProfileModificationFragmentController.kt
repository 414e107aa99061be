/*
 * Wires the login-and-security fragment to its repositories and helpers across two lifecycles.
 * When the fragment is created, it starts the country-list and territory-validation collectors in
 * the fragment's lifecycleScope. When the view is created, it starts the account collector and the
 * no-connection banner in the view lifecycle scope, then binds the click handlers. The state
 * collectors read and write this controller's public fields, including the two defaulting flags
 * and the logger, so all of them share one copy of that state.
 */
package app.profile.modification

import app.account.AccountRepository
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.profile.base.NavigationDelegate
import connectivity.ConnectivityState
import country.CountryRepository
import app.profile.helper.AccountMeasurementHelper
import app.profile.helper.ProfilePhoneHelper
import kotlinx.coroutines.launch
import app.profile.language.ProfileLanguageHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.applink.prefs.ConnectivityService
import app.applink.prefs.PreferenceService
import app.snackbar.HomeSnackBarHelper
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment
import territory2.TerritoryRepository
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnDestroy

class ProfileModificationFragmentController(val fragment: ProfileLoginAndSecurityFragment,
                                            val homeSnackBarHelper: HomeSnackBarHelper,
                                            val stringProvider: StringProvider,
                                            @JvmField val navigationDelegate: NavigationDelegate,
                                            val accountRepository: AccountRepository,
                                            val countryRepository: CountryRepository,
                                            val territoryRepository: TerritoryRepository,
                                            val profilePhoneHelper: ProfilePhoneHelper,
                                            val profileLanguageHelper: ProfileLanguageHelper,
                                            val accountMeasurementHelper: AccountMeasurementHelper,
                                            val preferenceService: PreferenceService,
                                            val profileModificationFragmentContentHelper: ProfileModificationContentHelper,
                                            val connectivityState: ConnectivityState,
                                            val connectivityService: ConnectivityService) {
    /**
     * Set by the account collector the first time it writes the device language back, so later
     * account emissions on this controller never repeat that write.
     */
    var languageDefaulted = false
    /**
     * Same once-only guard, for writing country-derived measurement units back to the account.
     */
    var measurementUnitsDefaulted = false
    /**
     * The state collectors log their error messages here.
     */
    val loadState: Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        disposeOnDestroy(::onFragmentCreated, fragment)
        addOnCreateObserver(::onViewCreated, fragment)
    }

    private fun onFragmentCreated() {
        // fragment.lifecycleScope lives as long as the fragment, so the country and validation
        // collectors survive view recreation; they only show snackbars and never touch the view
        // binding.
        fragment.lifecycleScope.launch { ProfileModificationCountryCollector(this@ProfileModificationFragmentController).collect() }
        fragment.lifecycleScope.launch { ProfileModificationErrorCollector(this@ProfileModificationFragmentController).collect() }
    }

    private fun onViewCreated() {
        // The view lifecycle scope is cancelled when the view is destroyed, so the account
        // collector, which writes into fragment.binding, stops together with the view.
        fragment.viewLifecycleOwner.lifecycleScope.launch { ProfileModificationDataCollector(this@ProfileModificationFragmentController).collect() }
        fragment.viewLifecycleOwner.lifecycleScope.launch { ProfileModificationInitializer(this@ProfileModificationFragmentController).initialize() }
        bindClickActions()
    }

    /**
     * The back button and the cells run their ClickAction, as the modification screen's do: a
     * read-only user gets only the back action, so no edit screen opens.
     */
    private fun bindClickActions() {
        fragment.headerBinding.profileModificationHeaderBackbutton.setOnClickListener { ClickAction(this, 0).invoke() }
        // currentUser is read only once per call, so a later change in the read-only flag does not
        // rebind or unbind the cells.
        if (accountRepository.currentUser().isReadOnly) return
        fragment.binding.apply {
            // Action numbers are the list position plus two: the name cell gets 2, the password
            // cell 5 and the communications cell 9. The back button uses 0, and 1 is not assigned
            // here.
            listOf(profileModificationNameCell, profileModificationAddressCell, profileModificationPhonenumerCell,
                profileModificationPasswordCell, profileModificationLanguageCell, profileModificationMeasurementCell,
                profileModificationDateTimeFormatCell, profileModificationCommunicationsCell).forEachIndexed { index, cell ->
                cell.setOnClickListener { ClickAction(this@ProfileModificationFragmentController, index + 2).invoke() }
            }
        }
    }

    /**
     * Toggles the seven edit-arrow views together, using GONE rather than INVISIBLE so hidden
     * arrows free their layout space.
     */
    fun setEditAnglesVisible(enabled: Boolean) {
        fragment.binding.apply {
            profileModificationNameAngle.visibility = if (enabled) View.VISIBLE else View.GONE
            profileModificationAddressEditAngle.visibility = if (enabled) View.VISIBLE else View.GONE
            profileModificationPhonenumberEditAngle.visibility = if (enabled) View.VISIBLE else View.GONE
            profileModificationPasswordEditAngle.visibility = if (enabled) View.VISIBLE else View.GONE
            profileModificationLanguageEditAngle.visibility = if (enabled) View.VISIBLE else View.GONE
            profileModificationMeasurementUnitEditAngle.visibility = if (enabled) View.VISIBLE else View.GONE
            profileModificationCommunicationsEditAngle.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun hideIfBlank(view: TextView) {
            // isNotBlank treats whitespace-only text as blank, so a field that holds only spaces
            // is hidden too.
            view.visibility = if (view.text.isNotBlank()) View.VISIBLE else View.GONE
        }

    }
}
