/*
 * Feeds countryListStatus into a kind-0 state collector, which shows the fatal snackbar on an
 * ERROR status.
 */
package app.profile.modification

class ProfileModificationCountryCollector(private val controller: ProfileModificationFragmentController) {
    suspend fun collect() {
        controller.countryRepository.countryListStatus.collect(ProfileModificationStateCollector(controller,0))
    }
}
