package admin

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.databinding.AdminGeneralFragmentBinding

/**
 * A one-argument reference to AdminGeneralFragmentBinding.bind, usable wherever a View-to-binding
 * function is expected.
 */
object AdminGeneralBindFunction : FunctionReferenceImpl(
    1,
    AdminGeneralFragmentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lspypoint/applink/databinding/AdminGeneralFragmentBinding;",
    0
), Function1<View, AdminGeneralFragmentBinding> {

    override fun invoke(view: View): AdminGeneralFragmentBinding = AdminGeneralFragmentBinding.bind(view)
}
