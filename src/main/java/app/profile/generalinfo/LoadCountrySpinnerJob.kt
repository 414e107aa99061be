/*
 * Fetches the country list on whatever dispatcher it is launched on, then switches to the main
 * thread to refill the shared helper's spinner model. There it selects the current account's
 * country, hands that country to the territory helper and clears the loading state. It reaches
 * every collaborator through the helper, so the helper must be fully built before launch.
 * Cancellation is rethrown; any other exception is logged through the helper's load state, and
 * loading is then cleared on the main thread.
 */
package app.profile.generalinfo

import country2.Country
import applink.AppLinkHelpers
import applink.sortCountriesFirst
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCountrySpinnerJob(val helper: ProfileAddressCountryHelper) : suspend (CoroutineScope) -> Unit {
    /** The form a launch builds; the continuation slot is not used. */
    constructor(helper: ProfileAddressCountryHelper, continuation: kotlin.coroutines.Continuation<*>?) : this(helper)

    /**
     * Lets the job serve directly as a coroutine body; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val countryListModel = helper.countryRepository.getCountryList()
            withContext(Dispatchers.Main) {
                helper.spinnerModel.clearItems()
                val countryIso = helper.accountRepository.currentAccountModel().countryIso
                val sortCountriesFirst =
                    AppLinkHelpers.sortCountriesFirst(countryListModel.countries)
                helper.spinnerModel.addItems(sortCountriesFirst)
                // If no country matches the account's ISO code this is -1, so the item lookup
                // below throws and the catch logs and clears loading.
                val countrySpinnerIndex =
                    sortCountriesFirst.indexOfFirst { countryModel -> countryModel.isoCode == countryIso }
                helper.profileGeneralInformationsAddressFragment.binding.profileModificationAddressLayout.profileAddressModificationCountrySpinner.selection = countrySpinnerIndex
                val getItem =
                    helper.spinnerModel.items[countrySpinnerIndex] as Country
                helper.territoryHelper.onCountrySelected(getItem)
                helper.profileGeneralInformationsAddressFragmentController.updateLoading(false)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the view's scope is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            // Any failure, in the fetch or the UI updates, is logged and the loading state is cleared.
            helper.loadState.error("ProfileGeneralInformationsAddressCountryHelper setCountrySpinner failed")
            withContext(Dispatchers.Main) {
                helper.profileGeneralInformationsAddressFragmentController.updateLoading(false)
            }
        }
    }
}
