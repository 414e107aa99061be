/*
 * Passes each true value from the director's verification-failure flow on to
 * isVerificationFailure.
 */
package app.camera.tasks

import home.HomeActivityDirector

internal class HeaderFlowCollector(
    private val controller: HomeActivityDirector
) {
    suspend operator fun invoke() {
        controller.okHttpProvider.verificationFailureFlow.collect {
            // False emissions are skipped, so the handler only ever gets true.
            if(it) {
                controller.isVerificationFailure(it)
            }
        }
    }
}
