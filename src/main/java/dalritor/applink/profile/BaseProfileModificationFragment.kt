/*
 * Base class for profile editing fragments: each subclass passes its layout, then gets a binding
 * for the shared header and a dirty-data helper built for it on attach.
 */
package dalritor.applink.profile

import android.content.Context
import androidx.fragment.app.Fragment
import app.settings.ui.fragmentViewBinding
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.helper.ProfileFormIsDataDirtyHelper

abstract class BaseProfileModificationFragment(
    layoutRes: Int
) : Fragment(layoutRes) {
    val headerBinding by fragmentViewBinding(ProfileIncludeHeaderBinding::bind)

    lateinit var profileFormIsDataDirtyHelper: ProfileFormIsDataDirtyHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new helper is built on every attach, and reading the property before the first attach
        // throws UninitializedPropertyAccessException.
        profileFormIsDataDirtyHelper = ProfileFormIsDataDirtyHelper(this)
    }
}
