/*
 * Handles country and device spinner events for three screens from one class, using an integer
 * case chosen at construction. Case 0 serves ProfileGeneralInfoPresenter, case 1 serves
 * ProfileModificationPhoneNumberController, and any other value serves
 * SelectDeviceFragmentController. owner and source are cast to the type that case expects, so
 * building the listener with a mismatched case and owner throws a ClassCastException on the first
 * event. The two phone cases follow the same steps: update the save button, then rewrite the phone
 * field with the selected prefix.
 */
package app.profile.generalinfo

import app.account.AccountRepository
import app.onboarding.selectdevice.SelectDeviceFragmentController
import composeui.SpinnerListener
import profile.phonenumber.CountryListItem
import profile.phonenumber.ProfileModificationPhoneNumberController
import dalritor.applink.base.widget.spinner.ComposeSpinner
import dalritor.applink.onboarding.databinding.Onboarding02SelectdeviceFragmentBinding
import dalritor.spykit.widget.DalritorEditText

/**
 * Spinner listener shared by several screens; [case] selects which screen's
 * behaviour applies and how [owner] and [source] are interpreted.
 */
internal class SpinnerSelectionListener(
    private val case: Int,
    internal val owner: Any,
    internal val source: Any
) : SpinnerListener {

    override fun onItemSelected(spinner: ComposeSpinner, position: Int) {
        // The save button is enabled only once the owner has recorded an initial country and the
        // current item differs from it. For example, a recorded "France (+33)" and a selection of
        // "Spain (+34)" give true, while an empty recorded code always gives false.
        when (this.case) {
            0 -> {
                (this.owner as ProfileGeneralInfoPresenter).updateSaveButton(
                    owner.selectedCountryCode.isNotEmpty() && owner.selectedCountryCode != spinner.selectedItem.toString()
                )

                val phoneTextPhone =
                    this.owner.profileFragment.binding.profileModificationPhonenumbeLayout.profileModificationPhonenumberPhone

                // The flag is flipped before the field is written, so the stored account number is
                // inserted once per presenter; the text is the prefix, a space, then the
                // toNationalFormat result.
                if (!this.owner.phoneSet) {
                    this.owner.phoneSet = true

                    DalritorEditText.setTextAndHideEndIcon(
                        phoneTextPhone,
                        "${(spinner.selectedItem as CountryListItem).phonePrefix} ${
                            this.owner.phoneHelper.toNationalFormat((source as AccountRepository).currentAccount().phoneNumber)
                        }"
                    )
                } else {
                    // Later selections replace the whole field with the prefix alone, discarding
                    // any number typed under the previous country.
                    DalritorEditText.setTextAndHideEndIcon(
                        phoneTextPhone,
                        (spinner.selectedItem as CountryListItem).phonePrefix
                    )
                }
            }

            // Mirrors case 0 for the phone-number controller, with hasLoaded and
            // profilePhoneHelper standing in for phoneSet and phoneHelper.
            1 -> {
                (this.owner as ProfileModificationPhoneNumberController).updateSaveButton(
                    owner.selectedCountryCode.isNotEmpty() && owner.selectedCountryCode != spinner.selectedItem.toString()
                )

                val profileModificationPhonenumberPhone =
                    this.owner.phoneNumberFragment.binding.profileModificationPhonenumberPhone

                if (!this.owner.hasLoaded) {
                    this.owner.hasLoaded = true

                    DalritorEditText.setTextAndHideEndIcon(
                        profileModificationPhonenumberPhone,
                        "${(spinner.selectedItem as CountryListItem).phonePrefix} ${
                            this.owner.profilePhoneHelper.toNationalFormat((this.source as AccountRepository).currentAccount().phoneNumber)
                        }"
                    )
                } else {
                    DalritorEditText.setTextAndHideEndIcon(
                        profileModificationPhonenumberPhone,
                        (spinner.selectedItem as CountryListItem).phonePrefix
                    )
                }
            }

            else -> {
                (this.owner as SelectDeviceFragmentController).loadingState.log(
                    "SelectDeviceFragmentController onItemSelected position:$position"
                )

                (this.source as Onboarding02SelectdeviceFragmentBinding).onboardingSelectdeviceSubmit.isEnabled =
                    true
            }
        }
    }

    /**
     * Only the device-selection case reacts, and it just logs; the submit button's enabled state
     * is left unchanged.
     */
    override fun onSpinnerDismissed(spinner: ComposeSpinner) {
        when (this.case) {
            0 -> {
                // Do nothing
            }

            1 -> {
                // Do nothing
            }

            else -> {
                (this.owner as SelectDeviceFragmentController).loadingState.log("SelectDeviceFragmentController onNothingSelected ")
            }
        }
    }
}
