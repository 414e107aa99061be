/*
 * Holds the include binding's bind function as a value that maps an existing View to its binding.
 */
package app.profile2

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeGotoaccountonwebBinding

object ProfileGotoAccountBinder {
    val instance:(View)->ProfileIncludeGotoaccountonwebBinding =
        ProfileIncludeGotoaccountonwebBinding::bind
}
