/*
 * Shows the login and security screen: the layout given to Fragment is inflated as its view, two
 * delegated bindings expose the screen and its included header, and Dagger injects dependencies on
 * attach.
 */
package dalritor.applink.profile.loginandsecurity

import android.content.Context
import androidx.fragment.app.Fragment
import app.profile.modification.ProfileLoginSecurityBindFunction
import app.profile.modification.ProfileIncludeHeaderBindFunction
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import app.adapter.ModuleAdapter
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ProfileLoginSecurityFragmentBinding

class ProfileLoginAndSecurityFragment: Fragment(R.layout.profile_login_security_fragment), FragmentCallbacks {
    companion object
    {
        // JvmField makes this a static field for Java callers, and all fragments of this class
        // share the one instance.
        @JvmField
        val accountDOBuilder = ModuleAdapter(15)
    }
    val binding: ProfileLoginSecurityFragmentBinding by viewBinding(ProfileLoginSecurityBindFunction.instance)
    val headerBinding: ProfileIncludeHeaderBinding by viewBinding(ProfileIncludeHeaderBindFunction.instance)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
