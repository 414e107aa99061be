package app.welcome

import app.account.AccountFlowCollector

/**
 * Holds only the presenter. Collection runs in whichever coroutine calls collect.
 */
class WelcomeFlowCollector(val controller: WelcomePresenter) {

    // Follows the connectivity state for as long as the calling scope lives
    suspend fun collect() {
        controller.connectivityState.connectivityState
            .collect(AccountFlowCollector(controller, 9))
    }
}
