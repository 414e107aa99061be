/*
 * A function object that binds a view to ProfileIncludeGotoaccountonwebBinding, for callers that
 * expect a (View) -> binding function.
 */
package app.dranenex

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeGotoaccountonwebBinding

internal object ProfileGotoAccountOnWebBindFunction : (View) -> ProfileIncludeGotoaccountonwebBinding {
    override fun invoke(view: View) = ProfileIncludeGotoaccountonwebBinding.bind(view)
}
