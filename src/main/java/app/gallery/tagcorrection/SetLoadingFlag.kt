/*
 * Emits true on the event channel; LoadingResetAction emits the matching false.
 */
package app.gallery.tagcorrection

class SetLoadingFlag(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(true)
    }
}
