/*
 * Sends the password-check request and reduces the network result to a Boolean.
 */
package app.deleteaccount

import app.account.network.NetworkResult
import dalritor.applink.account.data.AccountCheckPasswordDO

suspend fun DeleteAccountRepository.checkPasswordNetworkCall(passwordRequest: AccountCheckPasswordDO): Boolean {
    val networkResult = accountRepository.accountNetworkService.checkPassword(passwordRequest)
    // Any result other than NetworkResult.OK gives false.
    return networkResult == NetworkResult.OK
}
