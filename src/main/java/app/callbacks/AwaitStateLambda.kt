package app.callbacks

/** Loads the user's custom tags for the custom-tag filter. */
class AwaitStateLambda(private val controller: GalleryOwnedFilterViewModel) {
    /**
     * Run concurrently with the camera and species loads by BuildFilterSectionsLambda.
     */
    suspend operator fun invoke() = controller.galleryBottomSheetModalTagsHelper.getUserCustomTags(false, true)
}
