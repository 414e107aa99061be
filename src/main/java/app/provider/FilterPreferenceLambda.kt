/*
 * Feeds each value of the stored shared-filter preference to collector case 0, which redraws the
 * filter badge.
 */
package app.provider

class FilterPreferenceLambda(private val controller: GallerySharedController) {
    suspend operator fun invoke() {
        val controller = controller
        controller.preferenceService.prefsStore.getString("PREF_GALLERY_SHARED_FILTERS", "").collect(
            SharedStateCollector(controller, 0)
        )
    }
}
