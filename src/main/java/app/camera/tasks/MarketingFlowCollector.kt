/*
 * Passes each true value from the account's pending-state flow on to the director's userIsPending.
 */
package app.camera.tasks

import home.HomeActivityDirector

internal class MarketingFlowCollector(
    private val controller: HomeActivityDirector
) {
    suspend operator fun invoke() {
        controller.accountRepository.pendingState.collect {
            // False emissions are skipped.
            if(it) {
                controller.userIsPending(it)
            }
        }
    }
}
