/*
 * Exposes ProfileIncludeHeaderBinding.bind as a singleton function object, so callers can pass the
 * header binder around as a value.
 */
package app.referral.ui

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

object ProfileHeaderBindingFunction : (View) -> ProfileIncludeHeaderBinding {

    override fun invoke(view: View): ProfileIncludeHeaderBinding {
        return ProfileIncludeHeaderBinding.bind(view)
    }
}
