/*
 * Hosts the language screen like the other profile-modification fragments, except that its view
 * binding is private. The layout resource goes to the base class, and injection runs in onAttach,
 * ahead of view creation.
 */
package dalritor.applink.profile.language

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationLanguageFragmentBinding

class ProfileModificationLanguageFragment :
    BaseProfileModificationFragment(R.layout.profile_modification_language_fragment), FragmentCallbacks {
    private val binding by fragmentViewBinding(ProfileModificationLanguageFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    companion object
}
