/*
 * A function object that turns a View into a ProfileMenuFragmentBinding by calling bind on it. Its
 * constructor arguments are not stored, invoke depends only on the given view, and INSTANCE is a
 * ready-made shared instance.
 */
package app.profile.base

import android.view.View
import dalritor.applink.profile.databinding.ProfileMenuFragmentBinding

class BindProfileMenuFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, ProfileMenuFragmentBinding> {
    override fun invoke(p0: View): ProfileMenuFragmentBinding {
        return ProfileMenuFragmentBinding.bind(p0)
    }

    companion object {
        val INSTANCE = BindProfileMenuFunction(
            1,
            ProfileMenuFragmentBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ProfileMenuFragmentBinding;",
            0
        )
    }
}
