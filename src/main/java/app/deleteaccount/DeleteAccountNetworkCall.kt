/*
 * Requests account deletion and returns true only for DeleteAccountResult.OK.
 */
package app.deleteaccount

import app.account.network.DeleteAccountResult

suspend fun DeleteAccountRepository.deleteAccountNetworkCall(): Boolean {
    val networkResult = accountRepository.accountNetworkService.deleteAccount()
    return networkResult == DeleteAccountResult.OK
}
