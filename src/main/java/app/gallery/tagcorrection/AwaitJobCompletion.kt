/*
 * Fetches the user's custom tag dialog items from the view model's tags helper, suspending until
 * they return.
 */
package app.gallery.tagcorrection

import ui.model.DialogItem

class AwaitJobCompletion(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke(): List<DialogItem> {
        return viewModel.galleryBottomSheetModalTagsHelper.getUserCustomTags(true, false)
    }
}
