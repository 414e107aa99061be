package app.callbacks

import app.model.LoadingState

/** Emits [LoadingState] on the view model's event flow. */
class EmitDefaultEventLambda(private val controller: GalleryOwnedFilterViewModel) {
    /**
     * LoadingState is emitted as an object, so every emission is the same value.
     */
    suspend operator fun invoke() { controller.eventFlow.emit(LoadingState) }
}
