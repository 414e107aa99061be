/*
 * Sets tag correction back to idle and emits false on the event channel, the counterpart of
 * SetLoadingFlag.
 */
package app.gallery.tagcorrection

import app.model.LoadingState

class LoadingResetAction(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            tagCorrectionState.value = LoadingState.IDLE
            eventChannel.emit(false)
        }
    }
}
