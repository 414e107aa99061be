/*
 * Exposes the generated ProfileLoginSecurityFragmentBinding.bind as a View-to-binding function
 * object, with one shared instance in the companion that can be passed wherever such a function is
 * expected.
 */
package app.profile.modification

import android.view.View
import dalritor.applink.profile.databinding.ProfileLoginSecurityFragmentBinding

class ProfileLoginSecurityBindFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, ProfileLoginSecurityFragmentBinding> {

    override fun invoke(p0: View): ProfileLoginSecurityFragmentBinding {
        return ProfileLoginSecurityFragmentBinding.bind(p0)
    }
    companion object {
        @JvmField
        val instance = ProfileLoginSecurityBindFunction(1, ProfileLoginSecurityFragmentBinding::class.java, "bind", "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ProfileLoginSecurityFragmentBinding;", 0)
    }
}
