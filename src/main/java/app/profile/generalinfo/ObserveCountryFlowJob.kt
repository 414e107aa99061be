/*
 * Collects the country repository's list status into a StatusCollector given the presenter,
 * listener and 0.
 */
package app.profile.generalinfo

import app.profile.base.NavigationDelegate

class ObserveCountryFlowJob(
    val helper: ProfileGeneralInfoPresenter,
    val listener: NavigationDelegate
) {
    suspend operator fun invoke() {
        helper.countryRepository.countryListStatus.collect(StatusCollector(helper, listener, 0))
    }
}
