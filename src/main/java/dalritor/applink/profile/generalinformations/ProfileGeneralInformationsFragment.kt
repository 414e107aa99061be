/*
 * Hosts the general-information screen on the base profile-modification fragment, passing its
 * layout resource up the constructor. Its view binding is public. Dependency injection runs in
 * onAttach, before the view is created.
 */
package dalritor.applink.profile.generalinformations

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileGeneralInformationsFragmentBinding

class ProfileGeneralInformationsFragment :
    BaseProfileModificationFragment(R.layout.profile_general_informations_fragment), FragmentCallbacks {

    val binding by fragmentViewBinding(ProfileGeneralInformationsFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    companion object
}
