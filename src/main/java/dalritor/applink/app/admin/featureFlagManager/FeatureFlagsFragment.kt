/*
 * Fragment for the admin feature-flag screen that shows admin_feature_flags, binds it through the
 * viewBinding delegate and injects its dependencies on attach.
 */
package dalritor.applink.app.admin.featureFlagManager

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import dalritor.applink.R
import dalritor.applink.databinding.AdminFeatureFlagsBinding

class FeatureFlagsFragment : Fragment(R.layout.admin_feature_flags), FragmentCallbacks {

    val binding by viewBinding(AdminFeatureFlagsBinding::bind)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, ahead of onCreate, means injected members are ready for all later
        // lifecycle callbacks.
        AndroidSupportInjection.inject(this)
    }


    companion object
}
