package app.gallery.toolbar

class HighlightPreferenceObserver(
    private val viewModel: GalleryToolbarController
) {

    /**
     * Suspends while collecting. Each value of the highlight key reaches collector mode 0.
     */
    suspend fun execute() {
        val prefsStore = viewModel.preferenceService.prefsStore
        // The store's boolean flow gives the current value, then every change of the key.
        val flow = prefsStore.observeBooleanPref("PREF_USER_ENABLE_GALLERY_TOOLBAR_HIGHLIGHT", false)

        val collector = GalleryToolbarCollector(viewModel, 0)
        flow.collect(collector)
    }
}
