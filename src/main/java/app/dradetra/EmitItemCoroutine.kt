package app.dradetra

import kotlinx.coroutines.CoroutineScope

class EmitItemCoroutine(private val viewModel: ScheduleController) {
    /** The form the controller launches it in: run in [scope]'s coroutine. */
    suspend operator fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Republishes the current scheduleState to collectors of scheduleStateFlow.
        viewModel.scheduleStateFlow.emit(viewModel.scheduleState)
    }
}
