package app.profile

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.profile.databinding.ProfileModificationDateTimeFragmentBinding

/**
 * A one-argument function object that turns an inflated View into its binding, for callers
 * expecting a (View) -> binding function.
 */
class DateTimeBindingFunction : FunctionReferenceImpl(
    1,
    ProfileModificationDateTimeFragmentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ProfileModificationDateTimeFragmentBinding;",
    0
), Function1<View, ProfileModificationDateTimeFragmentBinding> {
    override fun invoke(p0: View): ProfileModificationDateTimeFragmentBinding =
        ProfileModificationDateTimeFragmentBinding.bind(p0)

    companion object {
        // One shared instance is enough because the class holds no state.
        val INSTANCE: DateTimeBindingFunction = DateTimeBindingFunction()
    }
}
