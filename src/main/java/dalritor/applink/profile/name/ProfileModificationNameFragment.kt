package dalritor.applink.profile.name

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import app.profile.name.ProfileNameBindingFunction
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationNameFragmentBinding

class ProfileModificationNameFragment: BaseProfileModificationFragment(R.layout.profile_modification_name_fragment), FragmentCallbacks {
    companion object
    {
    }

    // implement view binding provider
    // - Binder(class): generated from the xml
    // - View binder delegate(property): kotlin delegate manager for providing the binding inside a view
    val binding: ProfileModificationNameFragmentBinding by viewBinding(ProfileNameBindingFunction.bindFunction)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach and comes before onCreate, so anything needed during
        // view setup must be set by this call.
        AndroidSupportInjection.inject(this)
    }
}
