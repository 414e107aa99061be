/*
 * Collects the items view model's item flow, passing each value to a kind-8
 * HomeActivityEventCollector for the owner.
 */
package app.camera.tasks

import kotlinx.coroutines.CoroutineScope

final class ItemCollectLambda(private val owner: HomeActivityController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.itemsViewModel.items.collect(HomeActivityEventCollector(owner, 8))
    }
}
