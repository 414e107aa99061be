/*
 * Collects getAccountState into ProfileMenuCollector's header branch, mode 1, for the name and
 * owner rows.
 */
package app.profile.base

class ProfileNameCollector(val controller: ProfileMenuController) {
    suspend fun run() {
        controller.accountRepository.getAccountState().collect(ProfileMenuCollector(controller, 1))
    }
}
