/*
 * Singleton function object that turns an inflated view into a ReferralFragmentBinding through the
 * generated bind call.
 */
package app.referral.ui

import android.view.View
import dalritor.applink.profile.databinding.ReferralFragmentBinding

object ReferralBindingFunction : (View) -> ReferralFragmentBinding {

    override fun invoke(view: View): ReferralFragmentBinding {
        return ReferralFragmentBinding.bind(view)
    }
}
