/*
 * A second singleton function object that binds an existing view to ProfileIncludeHeaderBinding by
 * delegating straight to its bind method.
 */
package app.referral.ui

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

object ProfileHeaderBindingReference : (View) -> ProfileIncludeHeaderBinding {

    override fun invoke(view: View): ProfileIncludeHeaderBinding {
        return ProfileIncludeHeaderBinding.bind(view)
    }
}
