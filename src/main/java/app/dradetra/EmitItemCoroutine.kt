package app.dradetra

class EmitItemCoroutine(private val viewModel: ScheduleController) {
    suspend operator fun invoke() {
        // Republishes the current scheduleState to collectors of scheduleStateFlow.
        viewModel.scheduleStateFlow.emit(viewModel.scheduleState)
    }
}
