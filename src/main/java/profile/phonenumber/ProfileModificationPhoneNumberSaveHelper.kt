/*
 * Validates and stores the phone number typed into the profile fragment. saveProfile first clears
 * any earlier error styling. It then parses the text with libphonenumber and rewrites the field as
 * "+<country code> <national format>". It calls the base save only when the number is valid. On an
 * invalid number or a parse exception, it fades the error text in and switches the stroke colour.
 * Once the base save completes, onSaveComplete stores the field text with its spaces removed in
 * the account repository.
 */
package profile.phonenumber

import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.helper.BaseProfileModificationHelper
import app.profile.base.NavigationDelegate
import app.profile.helper.ProfilePhoneHelper
import androidx.core.content.ContextCompat
import app.settings.ui.textString
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dalritor.spykit.widget.DalritorEditText
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment

class ProfileModificationPhoneNumberSaveHelper (

  private val accountRepository: AccountRepository,

  baseLoadingOverlayHelper: LoadingOverlayHelper,

  private val profileModificationPhoneNumberFragment: ProfileModificationPhoneNumberFragment,

  private val profilePhoneHelper: ProfilePhoneHelper,

  private val navigationDelegate: NavigationDelegate,): BaseProfileModificationHelper(profileModificationPhoneNumberFragment, accountRepository, baseLoadingOverlayHelper) {

  /**
   * Logger used only to record exceptions from parsing and formatting in saveProfile.
   */
  private val validationState = Logger2(LogLevel.NONE, false, 0)

  @Override
  override fun onResume() {

    navigationDelegate.onResume()
  }

  @Override
  override fun onPause() {

    navigationDelegate.onResume()
  }

  @Override
  override fun onSaveComplete() {

    val phoneNumberTextField = profileModificationPhoneNumberFragment.binding.profileModificationPhonenumberPhone

    // For example, "+49 1511234567" becomes "+491511234567" before it is stored.
    val phoneNumber = phoneNumberTextField.textString.replace(" ", "")

    accountRepository.updateAccountPhoneNumber(phoneNumber)
  }

  @Override
  override fun saveProfile() {

    profileModificationPhoneNumberFragment.binding.apply {

      // Resets the error from an earlier attempt before validating again.
      if (profileModificationPhonenumberError.alpha == 1f) {

        profileModificationPhonenumberError.alpha = 0f
      }

      profileModificationPhonenumberPhonecontainer.setBoxStrokeColorStateList(ContextCompat.getColorStateList(profileModificationPhoneNumberFragment.requireContext(), 2131099800)!!)
    }

    val phoneNumberString = profileModificationPhoneNumberFragment.binding.profileModificationPhonenumberPhone

    val textString = phoneNumberString.textString

    var parsed = false

    try {

      // With an empty default region, parse throws unless the text starts with '+'. That jumps to
      // the catch block with parsed still false.
      parsed = phoneNumberUtils.isValidNumber(phoneNumberUtils.parse(textString, ""))

      DalritorEditText.setTextAndHideEndIcon(profileModificationPhoneNumberFragment.binding.profileModificationPhonenumberPhone, profilePhoneHelper.toNationalFormat(textString))

      val text = profilePhoneHelper.toNationalFormat(textString)

      // Overwrites the write just above, prefixing the national format with "+" and the parsed
      // country code, for example "+49 " followed by the helper's output.
      DalritorEditText.setTextAndHideEndIcon(profileModificationPhoneNumberFragment.binding.profileModificationPhonenumberPhone, "+" + phoneNumberUtils.parse(textString, "").countryCode + " " + text)

      // The base save is inside the try, so an exception it throws is also caught and logged. In
      // that case parsed is already true and no error is shown.
      if (parsed) {

        super.saveProfile()
      }
    }

    catch (caughtException: Exception
    ) {

      validationState.error("ProfileModificationPhoneNumberFragmentController getPhoneNumberFieldValueParsed exception", caughtException)
    }

    // Covers both an invalid number and any exception raised before parsed was set.
    if (!parsed) {

      profileModificationPhoneNumberFragment.binding.apply {

        profileModificationPhonenumberError.animate().alpha(1f)

        profileModificationPhonenumberPhonecontainer.setBoxStrokeColorStateList(ContextCompat.getColorStateList(profileModificationPhoneNumberFragment.requireContext(), 2131099774)!!)
      }
    }
  }

  /**
   * Initialized when the object is constructed, so it is ready before saveProfile can be called.
   */
  private val phoneNumberUtils = PhoneNumberUtil.getInstance()
}
