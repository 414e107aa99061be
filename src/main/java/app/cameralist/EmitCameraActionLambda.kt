/*
 * Suspending call that emits LoadingState into the filter helper's eventFlow.
 */
package app.cameralist

import app.model.LoadingState

class EmitCameraActionLambda(private val viewModel: CameraListFilterModalHelper) {
    suspend operator fun invoke() {
        viewModel.eventFlow.emit(LoadingState)
    }
}
