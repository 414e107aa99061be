package app.dradetra

import kotlinx.coroutines.CoroutineScope

class EmitSelectionCoroutine(private val viewModel: ScheduleController) {
    /** The form the controller launches it in: run in [scope]'s coroutine. */
    suspend operator fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Publishes originalScheduleState to collectors of originalScheduleStateFlow.
        viewModel.originalScheduleStateFlow.emit(viewModel.originalScheduleState)
    }
}
