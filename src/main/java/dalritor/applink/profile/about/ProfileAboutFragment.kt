/*
 * About screen in the profile section, built on the profile editing base so it shares the header
 * binding and dirty-data helper and also acts as a screen provider.
 */
package dalritor.applink.profile.about

import android.content.Context
import app.settings.ui.fragmentViewBinding
import app.settings.ui.inject
import app.snackbar.FragmentCallbacks
import app.snackbar.ScreenProvider
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileAboutFragmentBinding

class ProfileAboutFragment : BaseProfileModificationFragment(R.layout.profile_about_fragment),
    ScreenProvider, FragmentCallbacks {

    private val binding by fragmentViewBinding(ProfileAboutFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after the base onAttach, so the dirty-data helper already exists when
        // injection happens.
        inject()
    }

    companion object
}
