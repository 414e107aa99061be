package app.dradetra

class EmitSelectionCoroutine(private val viewModel: ScheduleController) {
    suspend operator fun invoke() {
        // Publishes originalScheduleState to collectors of originalScheduleStateFlow.
        viewModel.originalScheduleStateFlow.emit(viewModel.originalScheduleState)
    }
}
