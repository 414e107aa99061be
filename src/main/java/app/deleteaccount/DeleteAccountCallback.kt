/*
 * A no-argument callable whose type selects between resuming profile navigation and starting
 * account deletion.
 */
package app.deleteaccount

import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.launch
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment

class DeleteAccountCallback(val fragment: DeleteAccountFragment, val type: Int) : () -> Unit {
    override fun invoke() {
        // Only 0 resumes; every other value, negative ones included, launches deletion in the
        // fragment's viewLifecycleScope.
        when (type) {
            0 -> fragment.deleteAccountFragmentController.navigationDelegate.onResume()
            else -> fragment.viewLifecycleScope.launch {
                fragment.deleteAccountAction()
            }
        }
    }
}
