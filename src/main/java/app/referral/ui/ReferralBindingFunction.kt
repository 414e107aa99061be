package app.referral.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.profile.databinding.ReferralFragmentBinding

/**
 * Function reference to the generated ReferralFragmentBinding.bind, used as a (View) -> binding
 * function.
 */
object ReferralBindingFunction : FunctionReferenceImpl(1, ReferralFragmentBinding::class.java, "bind", "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ReferralFragmentBinding;", 0), (View) -> ReferralFragmentBinding {

    override fun invoke(view: View): ReferralFragmentBinding {
        return ReferralFragmentBinding.bind(view)
    }
}
