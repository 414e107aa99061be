/*
 * Shows the phone number change screen on top of BaseProfileModificationFragment. The binding
 * comes from the delegate built with BINDING_FACTORY, and dependencies are injected on attach.
 */
package dalritor.applink.profile.phonenumber

import android.content.Context
import applink.AppLinkHelpers
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import profile.phonenumber.BINDING_FACTORY
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationPhonenumberFragmentBinding

class ProfileModificationPhoneNumberFragment: BaseProfileModificationFragment(R.layout.profile_modification_phonenumber_fragment), FragmentCallbacks {
    companion object
    {
        // One instance is shared per class, and JvmField publishes it to Java as a static field.
        @JvmField
        val appLinkHelpers = AppLinkHelpers(21)
    }

    /**
     * Because this is declared with by, every read goes through the delegate rather than a backing
     * field.
     */
    val binding: ProfileModificationPhonenumberFragmentBinding by viewBinding(BINDING_FACTORY)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
