package app.camera.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * The popup's learn-more path as a launchable block: the free-trial helper opens the purchase page
 * or the learn-more dialog, and runs the callback on the main thread.
 */
class ShowLearnMorePopup(
    private val owner: HomeActivityController,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.freeTrialHelper.redirectToWebappOrShowLearnMore(owner.activity, callback)
    }
}
