package app.injection2

import dalritor.applink.R
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.settings.ui.addOnCreateObserver
import app.welcome.SpinnerSelectionListener
import applink.AppLinkHelpers
import composeui.DropdownItems
import country.CountryRepository
import kotlinx.coroutines.launch
import dalritor.applink.profile.address.ProfileModificationAddressFragment

class AddressModificationHolder(
    val profileModificationAddressFragment: ProfileModificationAddressFragment,
    val profileModificationAddressFragmentController: AddressModificationController,
    val accountRepository: AccountRepository,
    val countryRepository: CountryRepository,
    val profileCountryHelper: AppLinkHelpers,
    val profileModificationAddressTerritoryHelper: ProfileModificationAddressPresenter
) {

    // The hint carries the resource id as text, not the resolved string.
    val countryAdapter = DropdownItems(
        itemsList = mutableListOf(),
        description = R.string.profile_address_modification_country_hint.toString()
    )

    val fieldWatcher: SpinnerSelectionListener = SpinnerSelectionListener(this, 1)

    /** The country listener's case 1 hands a picked country to the territory presenter. */
    val territoryHelper get() = profileModificationAddressTerritoryHelper

    init {
        // Loading starts only once the fragment's create event fires, so its binding and
        // lifecycleScope exist by then.
        addOnCreateObserver(::onViewCreated, profileModificationAddressFragment)
    }

    private fun onViewCreated() {
        // The country spinner shows this list, and a pick loads that country's territories.
        with(profileModificationAddressFragment.binding.profileAddressModificationCountrySpinner) {
            adapter = countryAdapter
            onItemSelectedListener = fieldWatcher
        }
        // Adds one to the controller's loading count; loadCountries ends with setLoading(false) to
        // take it back off.
        profileModificationAddressFragmentController.setLoading(true)
        profileModificationAddressFragment.lifecycleScope.launch { loadCountries() }
    }

}
