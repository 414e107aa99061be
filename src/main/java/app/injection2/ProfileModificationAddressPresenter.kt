package app.injection2

import app.account.AccountRepository
import country2.Country
import composeui.DropdownItems
import app.settings.ui.addOnCreateObserver
import app.settings.ui.viewLifecycleScope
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

    /** Counts the territory loads, so that only the latest one fills the list. */
    private var territoryRequest = 0

    init {
        addOnCreateObserver(::onViewCreated, profileModificationAddressFragment)
    }

    /** The territory spinner gets its list; territories load only through onCountrySelected. */
    fun onViewCreated() {
        fragment.binding.profileAddressModificationTerritorySpinner.setAdapter(territoryAdapter)
    }

    fun onCountrySelected(countryModel: Country) {
        profileModificationAddressFragmentController.setLoading(true)
        // The territory lookup runs on the IO dispatcher. The controller is only touched back on
        // Main.
        val request = ++territoryRequest
        profileModificationAddressFragment.viewLifecycleScope.launch(Dispatchers.IO) {
            val territoryList = territoryRepository.getTerritoryList(countryModel.isoCode).territories
            withContext(Dispatchers.Main) {
                // A load overtaken by a later one only ends its count on the loading overlay.
                if (request != territoryRequest) {
                    profileModificationAddressFragmentController.setLoading(false)
                    return@withContext
                }
                // Each chosen country replaces the previous list, and the account's territory is
                // preselected (-1 when it is not in the list).
                territoryAdapter.clearItems()
                territoryAdapter.addItems(territoryList)
                val territoryIso = accountRepository.currentAccountModel().territoryIso
                fragment.binding.profileAddressModificationTerritorySpinner.selection =
                    territoryList.indexOfFirst { it.isoCode == territoryIso }
                profileModificationAddressFragmentController.setLoading(false)
            }
        }
    }
}
