/*
 * Collects the universal-filter preference string and passes each emitted value, with the current
 * UI state, to onUiStateCreated.
 */
package app.callbacks

class CollectFiltersLambda(private val controller: GalleryOwnedFilterViewModel) {
    suspend operator fun invoke() {
        controller.preferenceService.prefsStore.getStringFlow(
            "PREF_GALLERY_UNIVERSAL_FILTERS",
            ""
        ).collect{ state: String ->
            controller.onUiStateCreated(state, controller.uiState.value)
        }
    }
}
