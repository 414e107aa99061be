/*
 * Drives the phone-number profile screen on top of the shared base controller. At construction it
 * starts collecting the repository's country list status through a CollectorAdapter. When the view
 * is created, it shows the loading overlay and reads the current account and country list off the
 * main thread. Back on the main thread, it fills the country-code dropdown, preselects the
 * account's country, records the selection in selectedCountryCode and hides the overlay. The phone
 * field's text watcher is attached right away and does not wait for that load.
 */
package profile.phonenumber

import dalritor.applink.R
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.flow.CollectorAdapter
import app.locale.StringProvider
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import app.profile.generalinfo.PhoneNumberTextWatcher
import app.profile.generalinfo.SpinnerSelectionListener
import app.profile.helper.ProfilePhoneHelper
import app.settings.ui.viewLifecycleScope
import applink.AppLinkHelpers
import applink.sortCountriesFirst
import composeui.DropdownItems
import com.google.i18n.phonenumbers.PhoneNumberUtil
import country.CountryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment

class ProfileModificationPhoneNumberController (

  accountRepository: AccountRepository,

  stringProvider: StringProvider,

  navigationDelegate: NavigationDelegate,

  profileModificationPhoneNumberSaveHelper: ProfileModificationPhoneNumberSaveHelper,

  val phoneNumberFragment: ProfileModificationPhoneNumberFragment,

  private val baseLoadingOverlayHelper: LoadingOverlayHelper,

  val profilePhoneHelper: ProfilePhoneHelper,

  private val profileCountryHelper: AppLinkHelpers,

  private val countryRepository: CountryRepository) : BaseProfileModificationController(

    titleId = 2131953794,

    fragment = phoneNumberFragment,

    accountRepository = accountRepository,

    stringProvider = stringProvider,

    navigationDelegate = navigationDelegate,

    profileModificationSaveHelper = profileModificationPhoneNumberSaveHelper) {

  /**
   * Shared libphonenumber instance, used here only to turn an ISO region into its numeric calling
   * code.
   */
  private val phoneNumberUtils: PhoneNumberUtil = PhoneNumberUtil.getInstance()

  /**
   * Starts empty and is filled only after the country load in onViewCreated. It is cleared before
   * each refill, so recreating the view does not duplicate entries.
   */
  private val countrySpinnerAdapter

          = DropdownItems(mutableListOf(), R.string.profile_modification_phonenumber_countrycodeheading.toString())

  private val phoneTextWatcher = PhoneNumberTextWatcher(this, 1)

  private val countrySelectionListener = SpinnerSelectionListener(1, this, accountRepository)

  var hasLoaded = false
  init {

    // Runs on the fragment's lifecycle scope, not the view's, so collection lasts for the
    // fragment's lifetime rather than ending with each view.
    phoneNumberFragment.lifecycleScope.launch(Dispatchers.Main) {

      countryRepository.countryListStatus.collect(CollectorAdapter(navigationDelegate, 20))
    }
  }

  override fun onViewCreated() {

    super.onViewCreated()

    phoneNumberFragment.binding.apply {

      profileModificationPhonenumberCountrycode.apply {

        adapter = countrySpinnerAdapter

        onItemSelectedListener = countrySelectionListener
      }

      // The overlay stays up until the dropdown has been filled and a country selected in the
      // main-thread block below.
      baseLoadingOverlayHelper.showLoading()

      // Both repository reads happen on the IO dispatcher. Only their results are handed to the
      // main thread.
      fragment.viewLifecycleScope.launch(Dispatchers.IO) {

        val myAccountModel2 = accountRepository.getCurrentAccountModel()

        val countryList = countryRepository.getCountryList()

        // Adapter changes and spinner selection touch views, so they have to run on the main
        // thread.
        withContext(Dispatchers.Main) {

          countrySpinnerAdapter.clearItems()

          // The spinner positions follow this sorted list, so the index lookup below must use the
          // same list.
          val sortedCountries = AppLinkHelpers.sortCountriesFirst(countryList.countries)

          val spinnerEntries = sortedCountries.map {

            // For example, isoCode "DE" gives 49, so the prefix is "+49". The library returns 0
            // for an unknown region, which would give "+0".
            val phonePrefix = "+${phoneNumberUtils.getCountryCodeForRegion(it.isoCode)}"

            // The label becomes, for example, "Germany (+49)". toString of CountryListItem returns
            // this text.
            return@map CountryListItem("${it.name} ($phonePrefix)", phonePrefix, it)
          }

          countrySpinnerAdapter.addItems(spinnerEntries)

          // Falls back to the first entry when the account's country is not in the list
          val index = sortedCountries.indexOfFirst {

            // indexOfFirst returns -1 on no match, and the clamp turns that into position 0.
            it.isoCode == myAccountModel2.countryIso
          }.coerceAtLeast(0)

          phoneNumberFragment.binding.apply {

            profileModificationPhonenumberCountrycode.selection = index

            // Stores the item's label, such as "Germany (+49)", not just the "+49" prefix.
            selectedCountryCode = profileModificationPhonenumberCountrycode.selectedItem.toString()

            baseLoadingOverlayHelper.hideLoading()
          }
        }
      }

      // Added while the country load is still running in the background.
      profileModificationPhonenumberPhone.addTextChangedListener(phoneTextWatcher)
    }
  }

  /**
   * Attaches the same single adapter instance that onViewCreated fills.
   */
  override fun setUpContent() {

    phoneNumberFragment.binding.profileModificationPhonenumberCountrycode.adapter = countrySpinnerAdapter
  }

  override fun setUpFields() {

    phoneNumberFragment.binding.apply {

      // All three texts come from stringProvider, so they follow its locale handling.
      profileModificationPhonenumberCountrycode.hint = stringProvider.getString2(R.string.profile_modification_phonenumber_countrycodeheading)

      profileModificationPhonenumberPhonecontainer.hint = stringProvider.getString2(2131953794)

      profileModificationPhonenumberError.text = stringProvider.getString2(R.string.profile_modification_phonenumber_error)
    }
  }

  /**
   * Stays empty until the country list has loaded and a country is selected.
   */
  var selectedCountryCode: String = ""
}
