/*
 * Hands the owner's activity and a DispatchLambda wrapping owner and block to the free-trial
 * helper's process call.
 */
package app.camera.tasks

import app.core.DispatchLambda

class RefreshCameraStateAction(
    private val owner: HomeActivityController,
    private val block: () -> Unit
) {
    suspend fun run() {
        owner.freeTrialHelper.process(
            owner.activity,
            DispatchLambda(12, owner, block)
        )
    }
}
