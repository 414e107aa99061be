package app.cameralist

/**
 * Specific lambda expression for observing filters asynchronously.
 */
internal suspend fun observeFiltersLambda(viewModel: CameraListFilterModalHelper) {
    val prefs = viewModel.preferenceService.prefsStore
    // Each emission triggers a refresh and the value is ignored; suspends until the flow
    // completes.
    prefs.observeStringPref("PREF_GALLERY_UNIVERSAL_CAMERA_LIST_FILTERS", "").collect {
        viewModel.restoreFilters()
    }
}
