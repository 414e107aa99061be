/*
 * Collects the stored shared-filters string, defaulting to empty, into the repository collector
 * with index 2.
 */
package gallery

import app.ui2.distinctValues

/**
 * Suspends for as long as the preference flow keeps emitting.
 */
suspend fun loadSharedFilters(repository: SharedGalleryRepository) {
    // Collects the shared filters preference
    repository.preferences.store.stringFlow("PREF_GALLERY_SHARED_FILTERS", "")
        .distinctValues()
        .collect(SharedGalleryFlowCollector(repository, 2))
}
