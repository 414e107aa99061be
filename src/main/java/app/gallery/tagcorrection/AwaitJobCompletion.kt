package app.gallery.tagcorrection

import app.emptystate.CustomTagModel

class AwaitJobCompletion(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke(): List<CustomTagModel> {
        // Delegates to the helper and returns its custom tag list unchanged.
        return viewModel.galleryBottomSheetModalTagsHelper.getUserCustomTags(true, false)
    }
}
