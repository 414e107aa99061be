/*
 * Shows and edits the account's name, address and phone number on a profile screen, using the
 * shared save and navigation flow of BaseProfileModificationController. When the view is created,
 * the account and the country list are loaded on the IO dispatcher, and the country-code spinner
 * is filled and preselected on the main thread. SpinnerSelectionListener then reads phoneSet,
 * selectedCountryCode, phoneHelper and the fragment binding to fill the phone field and enable the
 * save button. Country and territory flows are observed for the fragment's whole lifetime.
 * updateLoading counts overlapping loads so the overlay stays up until every one has finished.
 */
package app.profile.generalinfo

import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.NoConnectionBanner
import app.locale.StringProvider
import app.login.NoConnectionBannerAnimator
import bannerhost.FragmentBannerHost
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import app.profile.helper.ProfilePhoneHelper
import app.settings.ui.viewLifecycleScope
import applink.AppLinkHelpers
import applink.sortCountriesFirst
import com.google.i18n.phonenumbers.PhoneNumberUtil
import composeui.DropdownItems
import connectivity.ConnectivityState
import country.CountryRepository
import country2.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.phonenumber.CountryListItem
import dalritor.applink.profile.R
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment
import dalritor.spykit.widget.DalritorEditText
import territory2.TerritoryRepository
import java.util.Locale

class ProfileGeneralInfoPresenter (
    accountRepository: AccountRepository,
    stringProvider: StringProvider,
    navigationDelegate: NavigationDelegate,
    profileGeneralInformationsSaveHelper: ProfileModificationController,
    internal val profileFragment: ProfileGeneralInformationsFragment,
    internal val loadingOverlayHelper: LoadingOverlayHelper,
    internal val phoneHelper: ProfilePhoneHelper,
    internal val countryHelper: AppLinkHelpers,
    internal val countryRepository: CountryRepository,
    internal val territoryRepository: TerritoryRepository,
    private val connectivityState: ConnectivityState
    ) : BaseProfileModificationController(
    titleId = R.string.profile_info_general_title,
    fragment = profileFragment,
    accountRepository = accountRepository,
    stringProvider = stringProvider,
    navigationDelegate = navigationDelegate,
    profileModificationSaveHelper = profileGeneralInformationsSaveHelper
) {
        /**
         * Number of loads still running, as counted by updateLoading; the overlay is shown while
         * this is above zero.
         */
        private var loadingCount = 0
        @JvmField
        var countrySet = false
        /**
         * Set to true by SpinnerSelectionListener on the first selection, so only that first
         * selection puts the stored phone number into the field; later selections write just the
         * prefix.
         */
        var phoneSet = false
        private val phoneNumberUtil = PhoneNumberUtil.getInstance()
        /**
         * Starts empty and is filled in onViewCreated once the country list arrives; setUpContent
         * also attaches it to the spinner.
         */
        private val countryAdapter = DropdownItems(arrayListOf(), R.string.onboarding_signup_country.toString())
        private val phoneTextWatcher = PhoneNumberTextWatcher(this, 0)
        /**
         * Label of the country picked by the initial preselection; it stays empty until the list
         * has loaded. While it is empty, the listener passes false to updateSaveButton, and
         * afterwards a different selection enables saving.
         */
        internal var selectedCountryCode = ""
        /**
         * Case 0 selects the profile branch of the shared listener; the account repository is
         * passed as its source so the first selection can read the stored phone number.
         */
        private val countrySelectionListener = SpinnerSelectionListener(0, this, accountRepository)

    /**
     * Both observers run in the fragment's lifecycleScope rather than the view's, so they outlive
     * view recreation and stop only when the fragment is destroyed.
     */
    init {
        // Observe state for the lifetime of the fragment
        profileFragment.lifecycleScope.launch(Dispatchers.Main) {
            ObserveCountryFlowJob(this@ProfileGeneralInfoPresenter, navigationDelegate)()
        }

        profileFragment.lifecycleScope.launch(Dispatchers.Main) {
            ObserveTerritoryFlowJob(this@ProfileGeneralInfoPresenter, navigationDelegate)()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // The banner is bound to the view lifecycle scope, so it is dropped with the view; the
        // safe cast returns early if the fragment is not a ProfileGeneralInformationsFragment.
        fragment.viewLifecycleScope.launch {
            val historyFragment = fragment as? ProfileGeneralInformationsFragment ?: return@launch

            val bannerAnimator = NoConnectionBannerAnimator(FragmentBannerHost(historyFragment))

            NoConnectionBanner(stringProvider, bannerAnimator, connectivityState).bindLifecycleScope(fragment.viewLifecycleScope)
        }

        val layout = profileFragment.binding.profileModificationPhonenumbeLayout
        layout.profileModificationPhonenumberCountrycode.adapter = countryAdapter
        layout.profileModificationPhonenumberCountrycode.onItemSelectedListener = countrySelectionListener

        // Shown directly through the helper rather than through updateLoading, and hidden the same
        // way once the spinner is filled.
        loadingOverlayHelper.showLoading()

        // Account and country lookups run on IO; all adapter and view work is switched back to
        // Main below.
        fragment.viewLifecycleScope.launch(Dispatchers.IO) {
            val account = accountRepository.currentAccount()
            val countryList = countryRepository.getCountryList()

            withContext(Dispatchers.Main) {
                // Clearing first keeps entries from being duplicated when the view is created
                // again for the same presenter.
                countryAdapter.clearItems()

                val sortCountriesFirst: ArrayList<Country> = AppLinkHelpers.sortCountriesFirst(countryList.countries)

                val arrayList = ArrayList<CountryListItem>()
                val itr = sortCountriesFirst.iterator()
                while (itr.hasNext()) {
                    val element = itr.next()
                    val msg: Country = element
                    // For example, iso code "FR" gives 33, producing the label "France (+33)" and
                    // the prefix "+33"; libphonenumber returns 0 for a region it does not know,
                    // giving "+0".
                    val countryCode = phoneNumberUtil.getCountryCodeForRegion(msg.isoCode)
                    val name = msg.name
                    val obj = "+$countryCode"
                    arrayList.add(CountryListItem("$name ($obj)", obj, msg))
                }

                countryAdapter.addItems(arrayList)

                val phoneLayout = profileFragment.binding.profileModificationPhonenumbeLayout
                val spinner = phoneLayout.profileModificationPhonenumberCountrycode
                val isoCode = account.countryIso

                // Preselect the account's country, or the first entry if it is not listed
                var i = 0
                // Search the same sorted list the adapter was built from, so the found index lines
                // up with the spinner position.
                for ((index, element) in sortCountriesFirst.withIndex()) {
                    if (element.isoCode == isoCode) {
                        i = index
                        break
                    }
                }

                spinner.selection = i
                // Stored after the preselection so it records the account's initial country, which
                // later selections are compared against.
                selectedCountryCode = phoneLayout.profileModificationPhonenumberCountrycode.selectedItem.toString()
                loadingOverlayHelper.hideLoading()
            }
        }

        layout.profileModificationPhonenumberPhone.addTextChangedListener(phoneTextWatcher)

        // Locale.ROOT makes the uppercasing independent of the device locale.
        profileFragment.binding.profileAddressLabel.text = stringProvider.getString(R.string.onboarding_signup_common_address).uppercase(Locale.ROOT)
        profileFragment.binding.profileNameLabel.text = stringProvider.getString(R.string.onboarding_signup_common_name).uppercase(Locale.ROOT)
        profileFragment.binding.profilePhoneNumberLabel.text = stringProvider.getString(R.string.onboarding_signup_phone).uppercase(Locale.ROOT)
    }

    override fun setUpContent() {
        // Read on the calling thread, unlike the IO lookup in onViewCreated.
        val account = accountRepository.currentAccount()

        Unit.also {
            val nameLayout = profileFragment.binding.profileModificationNameLayout
            DalritorEditText.setTextAndHideEndIcon(
                nameLayout.profileModificationNameFirstnameField,
                account.firstName
            )
            DalritorEditText.setTextAndHideEndIcon(
                nameLayout.profileModificationNameLastnameField,
                account.lastName
            )
        }
        Unit.also {
            val addressLayout = profileFragment.binding.profileModificationAddressLayout
            DalritorEditText.setTextAndHideEndIcon(addressLayout.profileAddressModificationAddressField, account.address)
            DalritorEditText.setTextAndHideEndIcon(addressLayout.profileAddressModificationApartmentField, account.apartment)
            DalritorEditText.setTextAndHideEndIcon(addressLayout.profileAddressModificationCityField, account.city)
            DalritorEditText.setTextAndHideEndIcon(addressLayout.profileAddressModificationZipCodeField, account.postalCode)
            // Reattaches the same adapter instance, so any entries already loaded stay in place.
            profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberCountrycode.adapter = countryAdapter
        }
    }

    /**
     * Sets only static hint and error texts; no account data is read here.
     */
    override fun setUpFields() {
        Unit.also {
            val nameLayout = profileFragment.binding.profileModificationNameLayout
            nameLayout.profileModificationNameFirstnameFieldcontainer.hint = stringProvider.getString(R.string.onboarding_signup_common_firstname)
            nameLayout.profileModificationNameLastnameFieldcontainer.hint = stringProvider.getString(R.string.onboarding_signup_common_lastname)
        }
        Unit.also {
            val addressLayout = profileFragment.binding.profileModificationAddressLayout
            addressLayout.profileAddressModificationCountrySpinner.hint = stringProvider.getString(R.string.onboarding_signup_common_country)
            addressLayout.profileAddressModificationTerritorySpinner.hint = stringProvider.getString(R.string.onboarding_signup_common_territory)
            addressLayout.profileAddressModificationAddressFieldContainer.hint = stringProvider.getString(R.string.onboarding_signup_common_address)
            addressLayout.profileAddressModificationApartmentFieldContainer.hint = stringProvider.getString(R.string.onboarding_signup_common_apartment)
            addressLayout.profileAddressModificationCityFieldContainer.hint = stringProvider.getString(R.string.onboarding_signup_common_city)
            addressLayout.profileAddressModificationZipCodeFieldContainer.hint = stringProvider.getString(R.string.onboarding_signup_common_zip_code)
        }
        Unit.also {
            val phoneNumberLayout = profileFragment.binding.profileModificationPhonenumbeLayout
            phoneNumberLayout.profileModificationPhonenumberCountrycode.hint =
                stringProvider.getString(R.string.onboarding_signup_country)
            phoneNumberLayout.profileModificationPhonenumberPhonecontainer.hint = stringProvider.getString(R.string.onboarding_signup_phone)
            phoneNumberLayout.profileModificationPhonenumberError.text = stringProvider.getString(R.string.profile_error_invalid_phone)
        }
    }

    /** The same, under the name the address helpers' view-created reference calls. */
    fun setLoading(loading: Boolean) = updateLoading(loading)

    /**
     * Each true call must be paired with a false call: two trues give 2, one false leaves 1 with
     * the overlay still shown, and the second false brings the count to 0 and hides it.
     */
    fun updateLoading(toggle: Boolean) {
        loadingCount += if (toggle) 1 else -1
        if (loadingCount > 0) {
            loadingOverlayHelper.showLoading()
        } else {
            loadingOverlayHelper.hideLoading()
        }
    }
}
