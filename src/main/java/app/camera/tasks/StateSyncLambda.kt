/*
 * Invoking it passes the owner's activity, and null, to the free-trial helper's
 * redirect-or-learn-more call.
 */
package app.camera.tasks

class StateSyncLambda(private val owner: HomeActivityController) {
    suspend operator fun invoke() {
        owner.freeTrialHelper.redirectToWebappOrShowLearnMore(owner.activity, null)
    }
}
