/*
 * Handles saving of the profile general-information form. saveProfile checks the phone number
 * against the selected country code with libphonenumber, rewrites the phone field with the prefix
 * and national format, and calls the base class's save only for a valid number. Otherwise it shows
 * the phone error and recolours the field. onSaveComplete reads the address, name and phone fields
 * from the same fragment binding and writes them to the account repository. The lifecycle hooks
 * forward to the navigation delegate, which they cast to HomeActivityDirector.
 */
package app.profile.generalinfo

import app.account.AccountRepository
import home.HomeActivityDirector
import country2.Country
import app.camera.banner.LoadingOverlayHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.base.NavigationDelegate
import app.profile.helper.BaseProfileModificationHelper
import app.profile.helper.ProfilePhoneHelper
import androidx.core.content.ContextCompat
import app.settings.ui.getTextString
import territory.Territory
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dalritor.applink.profile.R
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment
import profile.phonenumber.CountryListItem
import dalritor.spykit.widget.DalritorEditText

class ProfileModificationController(
    private val accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val navigationDelegate: NavigationDelegate,
    private val profileFragment: ProfileGeneralInformationsFragment,
    private val profilePhoneHelper: ProfilePhoneHelper
) : BaseProfileModificationHelper(
    accountRepository = accountRepository,
    fragment = profileFragment,
    baseLoadingOverlayHelper = baseLoadingOverlayHelper
) {
    /**
     * This is the shared libphonenumber instance that saveProfile uses for both parsing and
     * validation.
     */
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private val logger = Logger2(LogLevel.NONE, false, 0)

    override fun onResume() {
        (navigationDelegate as HomeActivityDirector).onResume()
    }

    /**
     * The cast throws if the delegate is not a HomeActivityDirector.
     */
    override fun onPause() {
        (navigationDelegate as HomeActivityDirector).onResume()
    }

    override fun onSaveComplete() {
        with(profileFragment.binding.profileModificationAddressLayout) {
            // When a spinner has no selection, the nullable casts make the country or territory
            // code and name come out as empty strings.
            accountRepository.updateAccountAddress(
                address = getTextString(profileAddressModificationAddressField).trim(),
                apartment = getTextString(profileAddressModificationApartmentField).trim(),
                city = getTextString(profileAddressModificationCityField).trim(),
                postalCode = getTextString(profileAddressModificationZipCodeField).trim(),
                country = (profileAddressModificationCountrySpinner.selectedItem as Country?)?.isoCode.orEmpty(),
                countryLocalizedString = (profileAddressModificationCountrySpinner.selectedItem as Country?)?.name.orEmpty(),
                territory = (profileAddressModificationTerritorySpinner.selectedItem as Territory?)?.isoCode.orEmpty(),
                territoryLocalizedString = (profileAddressModificationTerritorySpinner.selectedItem as Territory?)?.name.orEmpty()
            )
        }
        accountRepository.updateAccountName(
            firstName = getTextString(profileFragment.binding.profileModificationNameLayout.profileModificationNameFirstnameField),
            lastName = getTextString(profileFragment.binding.profileModificationNameLayout.profileModificationNameLastnameField),
        )
        // Spaces are removed, so a field showing "+33 6 12 34 56 78" is stored as "+33612345678".
        accountRepository.updateAccountPhoneNumber(
            phoneNumber = getTextString(profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberPhone).replace(
                " ",
                ""
            )
        )
    }

    override fun saveProfile() {
        profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberError.run {
            // The error label is hidden only when it is fully shown, so each attempt starts with
            // no visible error.
            if (alpha == 1.0F) alpha = 0.0F
        }
        val phoneNumberParsed = with(profileFragment.binding.profileModificationPhonenumbeLayout) {
            // The stroke is reset to the primary colour before validation, so a colour left by an
            // earlier failure is cleared.
            profileModificationPhonenumberPhonecontainer.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(profileFragment.requireContext(), R.color.colorPrimary)!!)
            // This cast is not nullable and runs before the try, so a missing country-code
            // selection throws out of saveProfile.
            val countryIsoCode =
                (profileModificationPhonenumberCountrycode.selectedItem as CountryListItem).countryModel.isoCode
            val phone = getTextString(profileModificationPhonenumberPhone)
            // Keeps the validation result even if a later step throws
            var phoneNumberParsed = false
            try {
                // parse throws on unparseable text, which jumps to the catch. isValidNumber
                // returns false for a number that parses but is invalid for that region.
                phoneNumberParsed =
                    phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phone, countryIsoCode))
                DalritorEditText.setTextAndHideEndIcon(
                    profileModificationPhonenumberPhone,
                    profilePhoneHelper.toNationalFormat(
                        phone
                    )
                )
                // This overwrites the previous line, so the field ends up holding the prefix, a
                // space and the national format.
                DalritorEditText.setTextAndHideEndIcon(
                    profileModificationPhonenumberPhone,
                    "${(profileModificationPhonenumberCountrycode.selectedItem as CountryListItem).phonePrefix} ${
                        profilePhoneHelper.toNationalFormat(
                            phone
                        )
                    }"
                )
                if (phoneNumberParsed)
                    // The base save runs only for a valid number. An invalid number falls through
                    // to the error display below.
                    super.saveProfile()
            } catch (e: Exception) {
                // After an exception, phoneNumberParsed stays false unless only the reformatting
                // failed, so a parse failure still shows the error.
                logger.error("ProfileModificationPhoneNumberFragmentController getPhoneNumberFieldValueParsed exception", e)
            }
            phoneNumberParsed
        }
        // On failure, the error label fades in and the field's stroke changes to the secondary
        // colour.
        if (!phoneNumberParsed) {
            with(profileFragment.binding.profileModificationPhonenumbeLayout) {
                profileModificationPhonenumberError.animate().alpha(1.0f)
                profileModificationPhonenumberPhonecontainer.setBoxStrokeColorStateList(
                    ContextCompat.getColorStateList(profileFragment.requireContext(), R.color.colorSecondary)!!)
            }
        }
    }
}
