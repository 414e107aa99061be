/*
 * Collects the preference string stored under the universal gallery filters key and sends each
 * emitted value to GalleryOwnedFlowCollector with code 1; run suspends while collecting.
 */
package app.callbacks

internal class GalleryFilterPrefsCollector internal constructor(
    private val galleryFragmentController: GalleryOwnedFragmentController
) {
    suspend fun run() {
        galleryFragmentController.preferenceService.prefsStore.getStringFlow(
            "PREF_GALLERY_UNIVERSAL_FILTERS",
            ""
        ).collect(
            GalleryOwnedFlowCollector(
                galleryFragmentController,
                1
            )
        )
    }

}
