/*
 * Hosts the referral screen, with the layout passed to the Fragment constructor and lazily bound
 * views for its body and header.
 */
package dalritor.applink.referral

import android.content.Context
import androidx.fragment.app.Fragment
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ReferralFragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings

class ReferralFragment : Fragment(R.layout.referral_fragment), FragmentCallbacks {

  val binding by FragmentViewBindings.fragmentViewBinding(this, ReferralFragmentBinding::bind)

  val headerBinding by FragmentViewBindings.fragmentViewBinding(this, ProfileIncludeHeaderBinding::bind)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs after super.onAttach so the fragment is already attached when the injector searches its
    // parent fragments and activity for one that can inject it.
    AndroidSupportInjection.inject(this)
  }

  companion object
}
