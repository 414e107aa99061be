/*
 * Flow collector that serves both the plan-event and camera-list collections and picks its branch
 * by kind. Each branch first stops if the coroutine was cancelled. It then pushes a plan model
 * into the presenter and resyncs the billing toggle.
 */
package app.dranenex.level2

import app.telritro.DraneNexListModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Kind 0: planEvents loop. Kind 1: cameraListRepository.stateFlow loop.
 */
internal class PlanEventCollector(
    private val kind: Int,
    private val viewModel: DraneNexLevel2Presenter,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                coroutineContext.ensureActive()
                // Because the cast is nullable, a null event still reaches applyModels. A non-null
                // value of another type throws ClassCastException.
                val model = value as DraneNexListModel?
                withContext(Dispatchers.Main) {
                    DraneNexLevel2Presenter.applyModels(viewModel, model)
                    viewModel.syncBillingToggle()
                }
            }
            else -> {
                coroutineContext.ensureActive()
                // Any kind other than 0 takes this branch. The emitted value is ignored, and each
                // emission clears loading and fetches the plan afresh on the collector's own
                // dispatcher.
                DraneNexLevel2Presenter.setLoading(viewModel, false)
                val plan = viewModel.draneNexRepository.fetchPlan()
                DraneNexLevel2Presenter.applyModels(viewModel, plan)
                viewModel.syncBillingToggle()
            }
        }
    }
}
