/*
 * Keeps a phone number field prefixed by the selected country's dial prefix and a space. After an
 * edit that leaves no space in the text, it reads the prefix from the country code spinner. It
 * then strips that prefix from the text, rewrites the field as prefix, space and digits, and moves
 * the cursor to the end.
 */
package app.profile.generalinfo

import android.text.Editable
import android.text.TextWatcher
import dalritor.spykit.widget.DalritorEditText
import profile.phonenumber.CountryListItem
import profile.phonenumber.ProfileModificationPhoneNumberController

/**
 * kind 0 serves the general information presenter, any other value the phone number controller;
 * controller must be of that type.
 */
class PhoneNumberTextWatcher(
    val controller: Any,
    private val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // Text that already holds a space is left as it is, so once the prefix and space are
        // written, later edits that keep the space are not rewritten.
        if (!s.toString().contains(" ")) {
            val phoneNumberCountryCodeSpinner = if (kind == 0)
                (controller as ProfileGeneralInfoPresenter).profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberCountrycode
            else (controller as ProfileModificationPhoneNumberController).phoneNumberFragment.binding.profileModificationPhonenumberCountrycode
            val phoneNumberPrefix =
                (phoneNumberCountryCodeSpinner.selectedItem as CountryListItem).phonePrefix
            val concatStrings = phoneNumberPrefix + " "
            val profileModificationPhonenumberPhone = if (kind == 0)
                (controller as ProfileGeneralInfoPresenter).profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberPhone
            else (controller as ProfileModificationPhoneNumberController).phoneNumberFragment.binding.profileModificationPhonenumberPhone
            // Example: prefix +1 and text +15 give 5, so the field becomes "+1 5"; text 5 has no
            // prefix to strip and also gives "+1 5".
            val typedDigits = s.toString().removePrefix("$phoneNumberPrefix")
            DalritorEditText.setTextAndHideEndIcon(profileModificationPhonenumberPhone, concatStrings + typedDigits)
            // Cursor goes after the typed digits so typing continues past the prefix.
            profileModificationPhonenumberPhone.setSelection(concatStrings.length + typedDigits.length)
        }
    }
}
