/*
 * Singleton function object that binds an inflated confirmation view to
 * ReferralConfirmationFragmentBinding, usable wherever a View-to-binding function is expected.
 */
package app.referral.ui

import android.view.View
import dalritor.applink.profile.databinding.ReferralConfirmationFragmentBinding

object ReferralConfirmationBindingFunction : (View) -> ReferralConfirmationFragmentBinding {

    override fun invoke(view: View): ReferralConfirmationFragmentBinding {
        return ReferralConfirmationFragmentBinding.bind(view)
    }
}
