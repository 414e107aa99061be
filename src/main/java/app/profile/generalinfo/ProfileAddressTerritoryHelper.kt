/*
 * Fills the territory spinner for a chosen country. Once the fragment is created, the spinner gets
 * its list model. Each onCountrySelected call raises the loading state and fetches that country's
 * territories on the IO dispatcher. Back on the main thread, it refills the list and selects the
 * account's territory. A request counter lets only the newest fetch fill the list, while each
 * fetch that finishes lowers loading once.
 */
package app.profile.generalinfo

import app.account.AccountRepository
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import composeui.DropdownItems
import country2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.profile.R
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment
import territory.Territory
import territory2.TerritoryRepository

class ProfileAddressTerritoryHelper(
    val accountRepository: AccountRepository,
    val profileGeneralInformationsAddressFragment: ProfileGeneralInformationsFragment,
    val profileGeneralInformationsAddressFragmentController: ProfileGeneralInfoPresenter,
    val territoryRepository: TerritoryRepository
) {
    // The label is the resource id written out as text
    val spinnerModel = DropdownItems(
        ArrayList(),
        R.string.profile_modification_address_territory_spinner_label.toString()
    )

    /** Counts the territory loads, so that only the latest one fills the list. */
    private var territoryRequest = 0

    /**
     * Defers onViewCreated to the fragment's create callback rather than running it in the
     * constructor.
     */
    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, profileGeneralInformationsAddressFragment)
    }

    /** The names the view-created reference (IndexedActionReference 25) reads. */
    val fragment: ProfileGeneralInformationsFragment get() = profileGeneralInformationsAddressFragment
    val territoryAdapter: DropdownItems get() = spinnerModel

    /**
     * Gives the territory spinner its list; territories load only through onCountrySelected.
     */
    fun onViewCreated() {
        profileGeneralInformationsAddressFragment.binding.profileModificationAddressLayout.profileAddressModificationTerritorySpinner.adapter = spinnerModel
    }

    fun onCountrySelected(countryModel: Country) {
        profileGeneralInformationsAddressFragmentController.updateLoading(true)
        // Example: picking A then B makes requests 1 and 2; if A's fetch finishes after B's, 1 !=
        // 2, so A only clears loading and B's territories stay shown.
        val request = ++territoryRequest
        profileGeneralInformationsAddressFragment.viewLifecycleScope.launch(Dispatchers.IO) {
            val getTerritoryList = territoryRepository.getTerritoryList(countryModel.isoCode)
            withContext(Dispatchers.Main) {
                // A load overtaken by a later one only ends its count on the loading overlay.
                if (request != territoryRequest) {
                    profileGeneralInformationsAddressFragmentController.updateLoading(false)
                    return@withContext
                }
                spinnerModel.clearItems()
                spinnerModel.addItems(getTerritoryList.territories)
                val accountModel = accountRepository.currentAccountModel()
                // Yields -1 when the account's territory is not in the fetched list, and that -1
                // is then set as the spinner selection.
                val indexOfFirst = spinnerModel.items.indexOfFirst { (it as Territory).isoCode == accountModel.territoryIso }
                profileGeneralInformationsAddressFragment.binding.profileModificationAddressLayout.profileAddressModificationTerritorySpinner.selection = indexOfFirst
                profileGeneralInformationsAddressFragmentController.updateLoading(false)
            }
        }
    }
}
