/*
 * Writes the address screen back to the account. When the base helper's save flow reaches
 * onSaveComplete, this reads the selected country and territory from the two spinners and the text
 * of the four fields. It then hands them to AccountRepository.updateAccountAddress. The fragment,
 * repository and overlay helper are also given to BaseProfileModificationHelper. The lifecycle
 * overrides forward to the navigation delegate, which must be a HomeActivityDirector or the cast
 * throws.
 */
package app.injection2

import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import home.HomeActivityDirector
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import app.settings.ui.getTextString
import country2.Country
import dalritor.applink.profile.address.ProfileModificationAddressFragment
import territory.Territory

class AddressModificationPresenter(
    private val accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val profileModificationAddressFragment: ProfileModificationAddressFragment,
    private val navigationDelegate: NavigationDelegate
) :
    BaseProfileModificationHelper(profileModificationAddressFragment, accountRepository, baseLoadingOverlayHelper) {

    override fun onResume() {
        (navigationDelegate as HomeActivityDirector).onResume()
    }

    override fun onPause() {
        (navigationDelegate as HomeActivityDirector).onResume()
    }

    override fun onSaveComplete() {

        // A spinner with no selection gives null here; a selected item of another type throws
        // ClassCastException.
        val country =
            profileModificationAddressFragment.binding.profileAddressModificationCountrySpinner.selectedItem as Country?

        val territory =
            profileModificationAddressFragment.binding.profileAddressModificationTerritorySpinner.selectedItem as Territory?

        val address =
            profileModificationAddressFragment.binding.profileAddressModificationAddressField.getTextString().trim()
        // Surrounding whitespace is dropped, so "  Apt 4 " is stored as "Apt 4".
        val apartment =
            profileModificationAddressFragment.binding.profileAddressModificationApartmentField.getTextString().trim()
        val city = profileModificationAddressFragment.binding.profileAddressModificationCityField.getTextString().trim()
        val zipCode =
            profileModificationAddressFragment.binding.profileAddressModificationZipCodeField.getTextString().trim()
        // A missing country or territory is saved as empty iso and name strings rather than null.
        val countryIso = country?.isoCode ?: ""
        val countryName = country?.name ?: ""
        val territoryIso = territory?.isoCode ?: ""
        val territoryName = territory?.name ?: ""

        // Arguments are positional strings, so their order must match the repository's parameter
        // order.
        accountRepository.updateAccountAddress(
            address,
            apartment,
            city,
            zipCode,
            countryIso,
            countryName,
            territoryIso,
            territoryName
        )

    }


}
