/*
 * Collects the country list status flow into a fresh ProfileModificationCollector, suspending
 * until that flow completes or is cancelled.
 */
package profile.modification

internal class ProfileModificationDataCollector(private val controller: ProfileModificationPresenter) {

    suspend fun collect() {
        controller.countryRepository.countryListStatus.collect(ProfileModificationCollector(controller))
    }
}
