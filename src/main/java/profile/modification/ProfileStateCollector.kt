/*
 * Pipes the account repository's state flow into a ProfileModificationCollector; collect()
 * suspends while that flow runs.
 */
package profile.modification

class ProfileStateCollector(private val controller: ProfileModificationPresenter) {

    suspend fun collect() {
        controller.accountRepository.accountState.collect(
            ProfileModificationCollector(controller)
        )
    }
}
