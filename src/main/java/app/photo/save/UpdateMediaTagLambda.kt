/*
 * Refreshes the tag correction button in the photo viewer toolbar. It loads the photo's media tags
 * and then its tag state, one after the other, on the IO dispatcher. Back on the caller's context,
 * it either hides the button or shows it with an icon and click handler based on those values.
 */
package app.photo.save

import android.view.View
import app.photoviewer.PhotoItem
import app.settings.ui.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.gallery.R

class UpdateMediaTagLambda(
    private val viewModel: PhotoViewerToolbarIconHelper,
    private val args: PhotoItem,
    private val showTagCorrectionButton: Boolean,
    private val isClickable: Boolean
) {
    @Suppress("KotlinConstantConditions")
    suspend operator fun invoke() {
        val mediaTags =
            withContext(Dispatchers.IO) { LoadMediaTagLambda(viewModel, args).invoke() }
        val tagState =
            withContext(Dispatchers.IO) { LoadTagStateLambda(viewModel, args).invoke() }

        val tagCorrectionTouch =
            viewModel.binding.photoviewerToolbar
                .photoviewerMediaTagTouch

        if (showTagCorrectionButton) {
            tagCorrectionTouch.isClickable = isClickable
            tagCorrectionTouch.visibility = View.VISIBLE
            viewModel.binding.photoviewerToolbar.photoviewerMediaTagImg.isEnabled =
                isClickable

            // The selected state is computed from the tag state and media tags loaded just above.
            val isSelected =
                viewModel.tagCorrectionViewModel.isTagSelected(tagState, mediaTags)

            // Pick the icon for the selected state and clickability
            val drawable =
                if (!isClickable) {
                    if (isSelected) {
                        R.drawable.ic_tab_action_more_opt_default_alt_simple_tall_correct_faded
                    } else R.drawable.ic_tab_action_more_opt_default_alt_simple_tall_faded
                } else {
                    if (isSelected) {
                        R.drawable.ic_tab_action_more_opt_default_alt_simple_tall_correct
                    } else R.drawable.ic_tab_action_more_opt_default_alt_simple_tall
                }
            viewModel.binding.photoviewerToolbar.photoviewerMediaTagImg.setImageResource(
                drawable
            )

            // The listener captures the tags and state loaded in this call and keeps using them
            // until invoke runs again.
            tagCorrectionTouch.setClickListener {
                viewModel.doTagCorrectionButtonClick(tagState!!, args, mediaTags)
            }
        } else {
            tagCorrectionTouch.visibility = View.GONE
        }
    }
}
