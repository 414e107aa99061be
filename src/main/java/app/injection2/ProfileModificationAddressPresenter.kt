package app.injection2

import app.account.AccountRepository
import app.country.CountryModel
import composeui.DropdownItems
import app.settings.ui.addOnCreateObserver
import app.settings.ui.viewLifecycleScope
import country2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.profile.address.ProfileModificationAddressFragment
import territory2.TerritoryRepository

/**
 * Ties a fragment to its account, territory and controller collaborators; setup starts when the
 * fragment is created, via the init hook.
 */
class ProfileModificationAddressPresenter(
    val accountRepository: AccountRepository,
    private val profileModificationAddressFragment: ProfileModificationAddressFragment,
    private val profileModificationAddressFragmentController: AddressModificationController,
    val territoryRepository: TerritoryRepository
) {

    val countryAdapter = DropdownItems(arrayListOf(), 2131953758.toString())
    /** The same list: it holds the selected country's territories. */
    val territoryAdapter: DropdownItems get() = countryAdapter

    /** The fragment and its controller, under the names the territory load reads. */
    val fragment: ProfileModificationAddressFragment get() = profileModificationAddressFragment
    val controller: AddressModificationController get() = profileModificationAddressFragmentController

    init {
        addOnCreateObserver(::onViewCreated, profileModificationAddressFragment)
    }

    fun onCountrySelected(countryModel: CountryModel) {
        profileModificationAddressFragmentController.setLoading(true)
        // The territory lookup runs on the IO dispatcher. The controller is only touched back on
        // Main.
        profileModificationAddressFragment.viewLifecycleScope.launch(Dispatchers.IO) {
            val country = Country(
                code = countryModel.code,
                label = countryModel.label,
                numericCode = countryModel.numericCode)
            // The Country is rebuilt from the selected model's code, label and numeric code before
            // the lookup.
            val territoryList = territoryRepository.getTerritories(country)
            // An empty territory list leaves the current territory as it is.
            if (territoryList.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    profileModificationAddressFragmentController.deleteTerritory()
                }
            }
        }
    }
}
