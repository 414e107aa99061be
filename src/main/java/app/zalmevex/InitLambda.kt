/*
 * Copies the stored account's error-toast preference into the repository's errorToastEnabled flag,
 * then refreshes the guest list.
 */
package app.zalmevex

import kotlinx.coroutines.CoroutineScope

internal class InitLambda(val repository: ZalmeVexRepository) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(repository) {
            this.errorToastEnabled =
                accountRepository.getAccount().errorToastsEnabled
            this.refreshGuestList()
        }
    }
}
