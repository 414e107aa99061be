/*
 * Collects the territory repository's validation state into a StatusCollector given the presenter,
 * listener and 1.
 */
package app.profile.generalinfo

import app.profile.base.NavigationDelegate

class ObserveTerritoryFlowJob(
    val helper: ProfileGeneralInfoPresenter,
    val listener: NavigationDelegate
) {
    suspend operator fun invoke() {
        helper.territoryRepository.validationState.collect(StatusCollector(helper, listener, 1))
    }
}
