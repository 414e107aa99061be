/*
 * Exposes the generated ProfileIncludeHeaderBinding.bind as a View-to-binding function object,
 * with one shared instance in the companion that can be passed wherever such a function is
 * expected.
 */
package app.profile.modification

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

class ProfileIncludeHeaderBindFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, ProfileIncludeHeaderBinding> {

    override fun invoke(p0: View): ProfileIncludeHeaderBinding {
        return ProfileIncludeHeaderBinding.bind(p0)
    }
    companion object {
        @JvmField
        val instance = ProfileIncludeHeaderBindFunction(1, ProfileIncludeHeaderBinding::class.java, "bind", "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ProfileIncludeHeaderBinding;", 0)
    }
}
