/*
 * Feeds accountState into a kind-2 state collector, which fills the profile fields from each
 * account emission.
 */
package app.profile.modification

class ProfileModificationDataCollector(private val controller: ProfileModificationFragmentController) {
    suspend fun collect() {
        controller.accountRepository.accountState.collect(ProfileModificationStateCollector(controller,2))
    }
}
