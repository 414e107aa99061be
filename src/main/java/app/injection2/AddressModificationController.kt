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

    private var loaded: Boolean = false

    /**
     * Number of loads still running. The overlay shows while this is above zero, so each
     * setLoading(true) needs exactly one matching setLoading(false).
     */
    private var loadingCount: Int = 0


    init {

        // Collected on the main thread for the fragment's lifecycle. Loading passes its own flag
        // through, while Failure and Success each end one load.
        profileModificationAddressFragment.lifecycleScope.launch(Dispatchers.Main) {
            countryRepository.getCountryListStatus().collect {
                when (it) {
                    is NetworkState.Loading -> {
                        setLoading(it.loading)
                    }

                    is NetworkState.Failure -> {
                        setLoading(false)
                        // The load count is lowered before the toast, so the overlay is not left
                        // up behind it.
                        navigationDelegate.showServerErrorToast()
                    }

                    is NetworkState.EmptyResponse -> Unit
                    is NetworkState.Success<*> -> {
                        setLoading(false)
                        loaded = true
                    }

                }
            }
        }

        profileModificationAddressFragment.lifecycleScope.launch(Dispatchers.Main) {
            // Handled like the country status. EmptyResponse leaves the loading count untouched in
            // both collectors.
            territoryRepository.getValidationState().collect {
                when (it) {

                    is NetworkState.Failure -> {
                        setLoading(false)
                        navigationDelegate.showServerErrorToast()
                    }

                    is NetworkState.EmptyResponse -> Unit
                    is NetworkState.Success<*> -> {
                        setLoading(false)
                        loaded = true
                    }

                    is NetworkState.Loading -> setLoading(it.loading)
                }

            }
        }


    }

    /**
     * Only the free-text fields come from the account here; the country and territory spinners are
     * selected by loadCountries and loadTerritories.
     */
    override fun setUpContent() {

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

            // Hints are resolved through stringProvider, so the spinners get text rather than a
            // resource id.
            profileAddressModificationCountrySpinner.setHint(stringProvider.getString(R.string.profile_address_modification_country_hint))
            profileAddressModificationTerritorySpinner.setHint(stringProvider.getString(R.string.profile_address_modification_territory_hint))

            profileAddressModificationAddressFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_address_field_hint))
            profileAddressModificationApartmentFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_apartment_field_hint))
            profileAddressModificationCityFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_city_field_hint))
            profileAddressModificationZipCodeFieldContainer.setHint(stringProvider.getString(R.string.profile_address_modification_zip_code_field_hint))

        }
    }

    /**
     * Two loads start, so the count is 2. The first finishes, leaving 1, and the overlay stays.
     * The second finishes, leaving 0, and the overlay hides. A surplus false takes the count below
     * zero, and a later true then keeps the overlay hidden.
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
