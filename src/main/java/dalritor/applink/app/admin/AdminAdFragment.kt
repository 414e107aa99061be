/*
 * Fragment for the admin ad screen that shows admin_ad_fragment, binds that layout through the
 * viewBinding delegate and injects its dependencies once attached.
 */
package dalritor.applink.app.admin

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import dalritor.applink.R
import dalritor.applink.databinding.AdminAdFragmentBinding

class AdminAdFragment: Fragment(R.layout.admin_ad_fragment), FragmentCallbacks {

    val binding by viewBinding(AdminAdFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach, ahead of onCreate, leaves injected members ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
    }

    companion object

}
