/*
 * Checks the entered password with the server on the IO dispatcher, then publishes the outcome to
 * the fragment's stateHolder.
 */
package app.deleteaccount

import app.deleteaccount.state.CheckPasswordState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.account.data.AccountCheckPasswordDO
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment

suspend fun DeleteAccountFragment.checkPasswordAction(currentPassword: String) {
    val checkPasswordResult = withContext(Dispatchers.IO) {
        deleteAccountRepository.checkPasswordNetworkCall(AccountCheckPasswordDO(currentPassword))
    }

    // This runs after withContext returns, so it is back on the caller's context; shouldShowError
    // is true for both outcomes.
    stateHolder.value = CheckPasswordState(isPasswordChecked = checkPasswordResult, shouldShowError = true)
}
