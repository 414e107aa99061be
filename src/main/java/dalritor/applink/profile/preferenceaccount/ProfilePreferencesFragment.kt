/*
 * Shows the account preferences screen: the layout given to Fragment is inflated as its view, two
 * delegated bindings expose the screen and its included header, and Dagger injects dependencies on
 * attach.
 */
package dalritor.applink.profile.preferenceaccount

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import app.storage.StorageHelpers
import app.profile.modification2.ProfilePreferencesBindingFunction
import app.profile.modification2.ProfileIncludeHeaderBindingFunction
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ProfilePreferencesFragmentBinding

class ProfilePreferencesFragment  : Fragment(R.layout.profile_preferences_fragment), FragmentCallbacks {
    companion object
    {
        @JvmField
        val storageHelpers = StorageHelpers(26)
    }

    val binding: ProfilePreferencesFragmentBinding by viewBinding(ProfilePreferencesBindingFunction.instance)
    val headerBinding: ProfileIncludeHeaderBinding by viewBinding(ProfileIncludeHeaderBindingFunction.instance)

    /**
     * AndroidSupportInjection looks up an injector through parent fragments, the activity, then
     * the application. The host chain must provide one, or the call throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
