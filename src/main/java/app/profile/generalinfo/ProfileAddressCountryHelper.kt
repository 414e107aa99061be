package app.profile.generalinfo

import app.account.AccountRepository
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import app.welcome.SpinnerSelectionListener
import applink.AppLinkHelpers
import composeui.DropdownItems
import country.CountryRepository
import country2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.profile.R
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment

/**
 * Fills the country spinner once the fragment is created and hands user picks to the territory
 * helper.
 */
class ProfileAddressCountryHelper(
    val profileGeneralInformationsAddressFragment: ProfileGeneralInformationsFragment,
    val profileGeneralInformationsAddressFragmentController: ProfileGeneralInfoPresenter,
    val accountRepository: AccountRepository,
    val countryRepository: CountryRepository,
    val profileCountryHelper: AppLinkHelpers,
    val territoryHelper: ProfileAddressTerritoryHelper
) {
    // The label is the resource id written out as text
    val spinnerModel = DropdownItems(
        ArrayList(),
        R.string.profile_modification_address_country_spinner_label.toString()
    )
    val loadState = Logger2(LogLevel.NONE, false, 0)

    init {
        // Registered in init so loading starts on the fragment's create event, not at
        // construction.
        LifecycleObservers.addOnCreateObserver(::onViewCreated, profileGeneralInformationsAddressFragment)
    }

    /** Case 2: a picked country loads its territories through [territoryHelper]. */
    val spinnerListener = SpinnerSelectionListener(this, 2)

    /** The names the view-created reference (IndexedActionReference 24) reads. */
    val fragment: ProfileGeneralInformationsFragment get() = profileGeneralInformationsAddressFragment
    val countryAdapter: DropdownItems get() = spinnerModel
    val countrySelectedListener: SpinnerSelectionListener get() = spinnerListener
    val viewModel: ProfileGeneralInfoPresenter get() = profileGeneralInformationsAddressFragmentController

    fun onViewCreated() {
        with(profileGeneralInformationsAddressFragment.binding.profileModificationAddressLayout.profileAddressModificationCountrySpinner) {
            adapter = spinnerModel
            onItemSelectedListener = spinnerListener
        }
        // Loading stays shown until the job below has selected the account's country.
        profileGeneralInformationsAddressFragmentController.updateLoading(true)
        // Tied to the view lifecycle, so the job ends with the view; it starts on IO for the
        // repository fetch.
        profileGeneralInformationsAddressFragment.viewLifecycleScope.launch(Dispatchers.IO) {
            LoadCountrySpinnerJob(this@ProfileAddressCountryHelper)()
        }
    }
}
