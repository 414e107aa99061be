package app.ui3

import android.os.Bundle
import android.os.Parcelable
import app.storage.StorageHelpers
import androidx.compose.material.ModalBottomSheetValue
import dalritor.applink.profile.account.AccountFragment
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment
import dalritor.applink.referral.ReferralFragment
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import dalritor.applink.support.SupportFragment

/**
 * Each instance handles one case chosen by switchingId; any id other than 0 to 28 yields
 * DeleteAccountFragment.
 * Cases 12 to 20 were dropped: library internals that nothing constructs.
 * Cases 0, 1 (maps SDK entry lambdas) and 6 to 10 (throwing lambdas) were dropped too: library internals that nothing constructs.
 */
class DispatchFunction(private val switchingId: Int) : (Any?) -> Any? {
    /**
     * Cases 0, 1, 12 to 15, 21 and 23 cast p1 and throw ClassCastException for any other type, and
     * cases 6 to 10 always throw.
     */
    override fun invoke(p1: Any?) = when(switchingId) {
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        11 -> Unit
        // True for every state except HalfExpanded.
        21 -> p1 as ModalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
        22 -> PlansAndSubscriptionFragment()
        23 -> StorageHelpers.newWebFragment(p1 as Parcelable)
        24 -> AccountFragment()
        25 -> ReferralFragment()
        // Sets the BUNDLE_SHOW_PROFILE_UI flag in the arguments bundle.
        26 -> SupportFragment().apply {
            arguments = Bundle().apply {
                putBoolean("BUNDLE_SHOW_PROFILE_UI", true)
            }
        }
        27 -> ZalmeVexManageFragment()
        28 -> ProfileLoginAndSecurityFragment()
        else -> DeleteAccountFragment()
    }
}
