/*
 * Fills the territory spinner for a chosen country. It fetches that country's territories, then
 * switches to the main thread. There it rebuilds the adapter with a blank entry first, selects the
 * account's saved territory and lowers the loading count.
 */
package app.injection2

import country2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import territory.EmptyTerritory
import territory.Territory

suspend fun ProfileModificationAddressPresenter.loadTerritories(country: Country) {
    val territoryId = country.isoCode
    val territoryList = territoryRepository.getTerritoryList(territoryId)

    withContext(Dispatchers.Main) {

        countryAdapter.clearItems()

        val blankTerritory = EmptyTerritory.empty
        val items = countryAdapter.items

        // The blank entry takes position 0, so every fetched territory sits one position later
        // than in territoryList.
        items.add(blankTerritory)
        countryAdapter.addItems(items = territoryList.territories)

        fragment.binding.profileAddressModificationTerritorySpinner.let {
            val accountModel = accountRepository.getCurrentAccountModel()

            val index = items.indexOfFirst {
                (it as Territory).isoCode == accountModel.territoryIso
            }

            it.setSelection(index)
        }

        controller.setLoading(false)

    }
}
