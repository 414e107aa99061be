/*
 * Feeds the territory validationState into a kind-1 state collector, which shows the fatal
 * snackbar on ERROR.
 */
package app.profile.modification

class ProfileModificationErrorCollector(private val controller: ProfileModificationFragmentController) {
    suspend fun collect() {
        controller.territoryRepository.validationState.collect(ProfileModificationStateCollector(controller,1))
    }
}
