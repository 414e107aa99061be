/*
 * Shows the profile modification screen: the layout given to Fragment is inflated as its view,
 * each binding is reached through a viewBinding delegate, and Dagger injects dependencies on
 * attach.
 */
package dalritor.applink.profile.modification

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapter.ModuleAdapter
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import profile.modification.ProfileIncludeHeaderBinder
import profile.modification.ProfileModificationBinder
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ProfileModificationFragmentBinding

class ProfileModificationFragment: Fragment(R.layout.profile_modification_fragment), FragmentCallbacks {

    companion object
    {
        @JvmField
        val moduleAdapter = ModuleAdapter(17)
    }

    val binding: ProfileModificationFragmentBinding by viewBinding(ProfileModificationBinder.binder)
    val headerBinding: ProfileIncludeHeaderBinding by viewBinding(ProfileIncludeHeaderBinder.binder)

    /**
     * Injection happens here, before onCreate and view creation, so injected members are ready for
     * every later lifecycle step.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
