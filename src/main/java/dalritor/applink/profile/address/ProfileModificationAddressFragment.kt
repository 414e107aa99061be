/*
 * Address editing screen in the profile section, built on the profile editing base and using its
 * own layout, with injection requested on attach.
 */
package dalritor.applink.profile.address

import android.content.Context
import app.settings.ui.fragmentViewBinding
import app.settings.ui.inject
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationAddressFragmentBinding

class ProfileModificationAddressFragment : BaseProfileModificationFragment(R.layout.profile_modification_address_fragment), FragmentCallbacks {
    val binding by fragmentViewBinding(ProfileModificationAddressFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows the base onAttach, so the dirty-data helper is created before any
        // injected members are set.
        inject()
    }

    companion object
}
