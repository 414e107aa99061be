/*
 * Wraps ProfileIncludeGotoaccountonwebBinding.bind as a (View) -> binding function, and the
 * companion holds one shared instance that callers can pass wherever that function type is
 * expected.
 */
package app.fragments

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeGotoaccountonwebBinding

internal class ProfileGotoAccountBindFunction : (@ParameterName(name = "p0") View) -> ProfileIncludeGotoaccountonwebBinding {
    public override fun invoke(view: View): ProfileIncludeGotoaccountonwebBinding =
        ProfileIncludeGotoaccountonwebBinding.bind(view)

    public companion object {
        public val bindFunction: app.fragments.ProfileGotoAccountBindFunction = ProfileGotoAccountBindFunction()
    }
}
