/*
 * Wraps ProfileModificationAddressFragmentBinding.bind as a Kotlin function object, so code
 * expecting a View-to-binding function can use the single shared binder. The super arguments give
 * arity 1, owner class, name and JVM signature of bind.
 */
package app.injection2

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.profile.databinding.ProfileModificationAddressFragmentBinding

class ViewBinderFunction : FunctionReferenceImpl(
    1,
    ProfileModificationAddressFragmentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Ldalritor/applink/profile/databinding/ProfileModificationAddressFragmentBinding;",
    0
),
    Function1<View, Any?> {
    override fun invoke(view: View): ProfileModificationAddressFragmentBinding {
        return ProfileModificationAddressFragmentBinding.bind(view)
    }

    companion object {
        val binder = ViewBinderFunction()
    }

}
