/*
 * Collects the territory validation state flow through a fresh ProfileModificationCollector,
 * suspending until that flow completes or is cancelled.
 */
package profile.modification

internal class ProfileModificationErrorCollector(private val controller: ProfileModificationPresenter) {

    suspend fun collect() {
        controller.territoryRepository.validationState.collect(ProfileModificationCollector(controller))
    }
}
