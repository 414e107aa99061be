/*
 * Collects the free-trial popup view model's flow and passes each value to a kind-6
 * HomeActivityEventCollector for the owner.
 */
package app.camera.tasks

import kotlinx.coroutines.CoroutineScope

final class BelnoLinLambda(private val owner: HomeActivityController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.freeTrialPopupViewModel.flowHolder.collect(HomeActivityEventCollector(owner, 6))
    }
}
