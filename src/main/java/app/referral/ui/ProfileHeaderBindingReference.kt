package app.referral.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

/**
 * Function reference to the generated ProfileIncludeHeaderBinding.bind, used as a (View) ->
 * binding function.
 */
object ProfileHeaderBindingReference : FunctionReferenceImpl(1, ProfileIncludeHeaderBinding::class.java, "bind", "bind(Landroid/view/View;)Lspypoint/applink/profile/databinding/ProfileIncludeHeaderBinding;", 0), (View) -> ProfileIncludeHeaderBinding {

    override fun invoke(view: View): ProfileIncludeHeaderBinding {
        return ProfileIncludeHeaderBinding.bind(view)
    }
}
