/*
 * Sends each account state from the repository into the shared collector's account branch, kind 2.
 */
package app.profile.modification2

class AccountStateCollector(private val controller: ProfileModificationController) {
    suspend fun collect() {
        controller.accountRepository.accountState.collect(ProfileModificationCollector(controller, 2))
    }
}
