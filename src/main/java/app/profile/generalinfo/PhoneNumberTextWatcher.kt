package app.profile.generalinfo

import android.text.Editable
import android.text.TextWatcher
import profile.phonenumber.CountryListItem as CountryCodeHolder

class PhoneNumberTextWatcher(
    val controller: ProfileGeneralInfoPresenter
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // Setting the text below fires this watcher again; the added space stops it from
        // repeating.
        if (!s.toString().contains(" ")) {
            val phoneNumberCountryCodeSpinner =
                controller.profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberCountrycode
            val phoneNumberPrefix =
                (phoneNumberCountryCodeSpinner.selectedItem as CountryCodeHolder).phonePrefix
            // A prefix of 2 characters gives 3 here, so the cursor lands at index 3.
            val concatStrings = phoneNumberPrefix + " "
            val profileModificationPhonenumberPhone =
                controller.profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberPhone
            profileModificationPhonenumberPhone.setTextAndHideEndIcon(concatStrings)
            // Cursor goes after the space so typing continues past the prefix.
            profileModificationPhonenumberPhone.setSelection(concatStrings.length)
        }
    }
}
