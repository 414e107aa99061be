/*
 * Shows the password change screen as a BaseProfileModificationFragment. It reads its layout
 * through one delegated binding, and Dagger supplies its dependencies on attach.
 */
package dalritor.applink.profile.password

import android.content.Context
import app.profile.password.ProfileModificationPasswordBinder
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import app.storage.StorageHelpers
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileModificationPasswordFragmentBinding

class ProfileModificationPasswordFragment: BaseProfileModificationFragment(R.layout.profile_modification_password_fragment), FragmentCallbacks {
    companion object
    {
        // The companion creates this once and all instances share it. JvmField exposes it to Java
        // as a static field.
        @JvmField
        val storageHelpers = StorageHelpers(21)
    }

    val binding: ProfileModificationPasswordFragmentBinding by viewBinding(ProfileModificationPasswordBinder)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
