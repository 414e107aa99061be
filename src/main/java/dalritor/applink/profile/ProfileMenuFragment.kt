/*
 * Profile menu screen inflated from profile_menu_fragment, exposing its view binding and
 * requesting injection when it attaches to a context.
 */
package dalritor.applink.profile

import android.content.Context
import androidx.fragment.app.Fragment
import app.settings.ui.fragmentViewBinding
import app.settings.ui.inject
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.databinding.ProfileMenuFragmentBinding

class ProfileMenuFragment : Fragment(R.layout.profile_menu_fragment), FragmentCallbacks {

    val binding by fragmentViewBinding(ProfileMenuFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, once the fragment is already attached to its host.
        inject()
    }

    companion object
}
