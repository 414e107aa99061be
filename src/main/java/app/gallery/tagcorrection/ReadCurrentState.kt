/*
 * Returns the species list straight from the tags helper, without suspending.
 */
package app.gallery.tagcorrection

class ReadCurrentState(private val viewModel: TagCorrectionViewModel) {
    operator fun invoke() = viewModel.galleryBottomSheetModalTagsHelper.getSpecies()
}
