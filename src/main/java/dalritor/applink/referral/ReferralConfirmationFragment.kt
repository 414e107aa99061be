/*
 * Shows the referral confirmation screen, with its layout supplied through the Fragment
 * constructor and two view bindings attached lazily to that layout. The credit amounts to display
 * are read from the arguments bundle in onAttach, after injection.
 */
package dalritor.applink.referral

import android.content.Context
import androidx.fragment.app.Fragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ReferralConfirmationFragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings

class ReferralConfirmationFragment : Fragment(R.layout.referral_confirmation_fragment) {
  val binding by FragmentViewBindings.fragmentViewBinding(this, ReferralConfirmationFragmentBinding::bind)
  val headerBinding by FragmentViewBindings.fragmentViewBinding(this, ProfileIncludeHeaderBinding::bind)

  var creditRedeem = 0
  var totalCredit = 0

  override fun onAttach(context: Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)

    // Bundle.getInt returns 0 for a missing key, so either count stays 0 if its argument was never
    // put.
    arguments?.let { creditRedeem = it.getInt(BUNDLE_CREDIT_REDEEM) }
    arguments?.let { totalCredit = it.getInt(BUNDLE_TOTAL_CREDIT) }
  }

  companion object {
    const val BUNDLE_CREDIT_REDEEM = "BUNDLE_CREDIT_REDEEM"
    const val BUNDLE_TOTAL_CREDIT = "BUNDLE_TOTAL_CREDIT"
  }
}
