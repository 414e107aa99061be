package app.cameralist

/**
 * Specific lambda expression for emitting loading true state asynchronously.
 */
internal suspend fun emitLoadingTrueLambda(viewModel: CameraListFilterModalHelper) {
    // Signals a refresh with true; emit may suspend until the value is accepted.
    viewModel.refreshFlow.emit(true)
}
