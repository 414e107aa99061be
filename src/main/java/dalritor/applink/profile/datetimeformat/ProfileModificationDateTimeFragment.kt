/*
 * Hosts the date-and-time format screen. The layout resource is passed up through the base
 * fragment's constructor, and the view is read through a view-binding delegate. Dependencies are
 * injected in onAttach, after the superclass call.
 */
package dalritor.applink.profile.datetimeformat

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationDateTimeFragmentBinding

class ProfileModificationDateTimeFragment :
    BaseProfileModificationFragment(R.layout.profile_modification_date_time_fragment), FragmentCallbacks {

    val binding by fragmentViewBinding(ProfileModificationDateTimeFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    companion object
}
