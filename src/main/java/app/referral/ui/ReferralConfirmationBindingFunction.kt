package app.referral.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.profile.databinding.ReferralConfirmationFragmentBinding

/**
 * Function reference to the generated ReferralConfirmationFragmentBinding.bind, usable anywhere a
 * (View) -> binding function is expected.
 */
object ReferralConfirmationBindingFunction : FunctionReferenceImpl(1, ReferralConfirmationFragmentBinding::class.java, "bind", "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ReferralConfirmationFragmentBinding;", 0), (View) -> ReferralConfirmationFragmentBinding {

    override fun invoke(view: View): ReferralConfirmationFragmentBinding {
        return ReferralConfirmationFragmentBinding.bind(view)
    }
}
