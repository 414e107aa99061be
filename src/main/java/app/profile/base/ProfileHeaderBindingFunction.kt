/*
 * A function object that binds an existing View to a ProfileIncludeHeaderBinding, so it can be
 * passed wherever a (View) -> ProfileIncludeHeaderBinding factory is expected.
 */
package app.profile.base

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

object ProfileHeaderBindingFunction : (View) -> ProfileIncludeHeaderBinding {
    override fun invoke(view: View): ProfileIncludeHeaderBinding {
        val profileIncludeHeaderBinding = ProfileIncludeHeaderBinding.bind(view)
        return profileIncludeHeaderBinding
    }
}
