/*
 * Deletes the account on the IO dispatcher, logs the result, and logs out through the navigation
 * delegate only when deletion succeeded.
 */
package app.deleteaccount

import app.account.AccountHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment

suspend fun DeleteAccountFragment.deleteAccountAction() {
    val deleteAccountResult = withContext(Dispatchers.IO) { deleteAccountRepository.deleteAccountNetworkCall() }
    AccountHelpers.logBoolean("DeleteAccountFragment deleteAccount value:", deleteAccountResult, state)
    // On false, nothing else happens beyond the log line.
    if (deleteAccountResult) {
        deleteAccountFragmentController.navigationDelegate.logout()
    }
}
