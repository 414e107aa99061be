/*
 * Suspend block that passes the repository's plan events through n_2.g and collects the result
 * with a kind-0 PlanEventCollector.
 */
package app.dranenex.level2

import f9.n_2
import kotlinx.coroutines.CoroutineScope

internal class CollectPlanEventsLambda(private val viewModel: DraneNexLevel2Presenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = n_2.g(viewModel.draneNexRepository.getPlanEvents())
        holder.collect(PlanEventCollector(0, viewModel))
    }
}
