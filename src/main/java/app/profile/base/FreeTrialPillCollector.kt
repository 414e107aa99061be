/*
 * Collects the account state flow into ProfileMenuCollector's free-trial pill branch, mode 0.
 */
package app.profile.base

class FreeTrialPillCollector(val controller: ProfileMenuController) {
    suspend fun run() {
        controller.accountRepository.accountState.collect(ProfileMenuCollector(controller, 0))
    }
}
