package app.injection2

import applink.AppLinkHelpers
import applink.sortCountriesFirst
import country2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddressModificationHolder.loadCountries() {
    val list = countryRepository.getCountryList()

    // Adapter and spinner changes run on the main thread.
    withContext(Dispatchers.Main) {
        countryAdapter.clearItems()
        val countryiso = accountRepository.getCurrentAccountModel().countryIso
        // US and Canada first, the rest in their given order.
        val countryList = AppLinkHelpers.sortCountriesFirst(list.countries)
        countryAdapter.addItems(countryList)
        // Falls back to the first country when the account's country is not in the list.
        val index = countryList.indexOfFirst {
            it.isoCode == countryiso
        }.coerceAtLeast(0)

        profileModificationAddressFragment.binding.profileAddressModificationCountrySpinner.setSelection(index)

        // With an empty country list, index stays 0 and no country is selected.
        val country = countryAdapter.items.getOrNull(index) as Country?
        if (country != null) profileModificationAddressTerritoryHelper.onCountrySelected(country)

        // Ends the load started in onViewCreated.
        profileModificationAddressFragmentController.setLoading(false)
    }
}
