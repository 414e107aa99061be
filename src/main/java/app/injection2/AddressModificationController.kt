/*
 * Fills and labels the address-editing screen and tracks when its loading overlay should show.
 * setUpContent copies the current account's address, apartment, city and postal code into the text
 * fields. setUpFields sets hints on the two spinners and the four field containers. Both are
 * overrides run by BaseProfileModificationController, which also receives the address hint id and
 * the save presenter. The init block watches the country and territory repositories for errors.
 * setLoading keeps a counter, so the overlay stays up until every true call has been matched by a
 * false one.
 */
package app.injection2

import dalritor.applink.R
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import country.CountryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.profile.address.ProfileModificationAddressFragment
import territory2.TerritoryRepository

class AddressModificationController(
    accountRepository: AccountRepository,
    stringProvider: StringProvider,
    navigationDelegate: NavigationDelegate,
    profileModificationAddressSaveHelper: AddressModificationPresenter,
    private val profileModificationAddressFragment: ProfileModificationAddressFragment,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val countryRepository: CountryRepository,
    private val territoryRepository: TerritoryRepository
) :
    BaseProfileModificationController(
        R.string.profile_address_modification_address_field_hint,
        profileModificationAddressFragment,
        accountRepository,
        stringProvider,
        navigationDelegate,
        profileModificationAddressSaveHelper
    ) {

    @JvmField var loaded: Boolean = false

    /**
     * Number of loads still in progress; only setLoading changes it.
     */
    private var loadingCount: Int = 0


    init {

        // Collected on the main thread for the fragment's lifecycle: the first ERROR of either
        // list, while nothing is loaded, shows the server error.
        profileModificationAddressFragment.lifecycleScope.launch(Dispatchers.Main) {
            // collect suspends for as long as the scope lives, so each stream needs its own
            // launch; the last argument is 0 for countries and 1 for territories.
            countryRepository.countryListStatus.collect(ErrorStateCollector(this@AddressModificationController, navigationDelegate, 0))
        }
        profileModificationAddressFragment.lifecycleScope.launch(Dispatchers.Main) {
            territoryRepository.validationState.collect(ErrorStateCollector(this@AddressModificationController, navigationDelegate, 1))
        }
    }

    override fun setUpContent() {

        // The account model is read once and shared by all four fields through `it`.
        accountRepository.getCurrentAccountModel().let {
            with(profileModificationAddressFragment.binding) {
                profileAddressModificationAddressField.setTextAndHideEndIcon(it.address)
                profileAddressModificationApartmentField.setTextAndHideEndIcon(it.apartment)
                profileAddressModificationCityField.setTextAndHideEndIcon(it.city)
                profileAddressModificationZipCodeField.setTextAndHideEndIcon(it.postalCode)
            }
        }

    }

    override fun setUpFields() {

        with(profileModificationAddressFragment.binding) {

            profileAddressModificationCountrySpinner.hint = stringProvider.getString(R.string.profile_address_modification_country_hint)
            profileAddressModificationTerritorySpinner.hint = stringProvider.getString(R.string.profile_address_modification_territory_hint)

            profileAddressModificationAddressFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_address_field_hint))
            profileAddressModificationApartmentFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_apartment_field_hint))
            profileAddressModificationCityFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_city_field_hint))
            profileAddressModificationZipCodeFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_zip_code_field_hint))

        }
    }

    /**
     * Two true calls raise the count to 2; the first false leaves 1, so the overlay stays up, and
     * only the second false hides it.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            loadingCount++
        } else {
            loadingCount--
        }
        if (loadingCount > 0) {
            baseLoadingOverlayHelper.showLoading()
        } else {
            baseLoadingOverlayHelper.hideLoading()
        }
    }


}
