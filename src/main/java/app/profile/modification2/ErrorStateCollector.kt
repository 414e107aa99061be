/*
 * Sends each country list request status into the shared collector as kind 0, where ERROR raises
 * the fatal snackbar.
 */
package app.profile.modification2

class ErrorStateCollector(private val controller: ProfileModificationController) {
    // network error
    suspend fun collect() {
        controller.countryRepository.countryListStatus.collect(
            ProfileModificationCollector(
                controller,
                0
            )
        )
    }
}
