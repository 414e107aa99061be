/*
 * Swaps a placeholder in and out of the referral e-mail field as focus changes. Gaining focus
 * clears the placeholder and switches to the primary colour. Losing focus while the field is empty
 * restores the placeholder in gray. Text the user typed is left alone in both directions.
 */
package app.onboarding.referral

import android.view.View
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.Onboarding04DeviceregistrationreferralFragmentBinding
import dalritor.spykit.widget.DalritorEditText

class EmailFocusListener(
  val binding: Onboarding04DeviceregistrationreferralFragmentBinding,
  private val controller: DeviceActivationReferralController
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    val binding = this.binding
    val controller = this.controller

    // A field holding anything but the exact placeholder keeps its text and colour when it gains
    // focus.
    if (hasFocus) {
      // Remove default email hint and update style
      if (binding.onboardingDeviceregistrationreferralEmail.text.toString() ==
        "____@____"
      ) {
        DalritorEditText.setTextAndHideEndIcon(binding.onboardingDeviceregistrationreferralEmail, "")
        binding.onboardingDeviceregistrationreferralEmail.setTextColor(
          controller.fragment.requireContext().getColor(R.color.primary500)
        )
      }
    } else {
      // Add default email hint and update style
      if (binding.onboardingDeviceregistrationreferralEmail.text.toString().isEmpty()) {
        binding.onboardingDeviceregistrationreferralEmail.setTextColor(
          controller.fragment.requireContext().getColor(R.color.gray50)
        )
        // Restoring only when the field is empty means a half-typed address survives losing focus.
        DalritorEditText.setTextAndHideEndIcon(binding.onboardingDeviceregistrationreferralEmail, "____@____")
      }
    }
  }
}
