package app.welcome

import app.account.AccountFlowCollector

/**
 * Holds only the presenter. Collection runs in whichever coroutine calls collect.
 */
class WelcomeFlowCollector(val controller: WelcomePresenter) {

    // Follows the connectivity state for as long as the calling scope lives
    suspend fun collect() {
        f9.n_2.g(controller.connectivityState.connectivityState)
            .d
            .collect(AccountFlowCollector(controller, 9))
    }
}
