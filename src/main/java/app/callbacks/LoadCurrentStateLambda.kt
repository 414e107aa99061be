package app.callbacks

/** Loads the species filter items. */
class LoadCurrentStateLambda(private val controller: GalleryOwnedFilterViewModel) {
    /**
     * Run concurrently with the camera and custom-tag loads by BuildFilterSectionsLambda.
     */
    suspend operator fun invoke() = controller.galleryBottomSheetModalTagsHelper.getSpecies()
}
