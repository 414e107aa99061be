package app.cameralist

import app.model.LoadingState

/**
 * Specific lambda expression for emitting initial state asynchronously.
 */
internal suspend fun emitInitialStateLambda(viewModel: CameraListFilterModalHelper) {
    // Resets to INITIAL; emit may suspend until the value is accepted.
    viewModel.eventFlow.emit(LoadingState.INITIAL)
}
