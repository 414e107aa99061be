/*
 * Shows the loading overlay, then runs three blocking steps in turn on the IO dispatcher: the
 * media tag request, the custom tag save, and a tag refresh. The first two return statuses that
 * together decide the outcome. On success it sets the loading flag; on failure it hides the
 * overlay and shows a server error snackbar. The view model is refreshed afterwards in both cases.
 */
package app.gallery.tagcorrection

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.component.customtags.data.MediaCustomTagsDO
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO
import app.gallery.model.MediaTagsUpdateStatus
import app.camera.banner.OperationResult

// Sends the corrected media tags and custom tags, then reports the outcome and reloads the tags.
public class ApplyClickedLambda(
  private val viewModel: TagCorrectionViewModel,
  private val tagsRequest: GalleryMediaTagsRequestDO,
  private val customTags: MediaCustomTagsDO,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope): Unit {
    // On the success path this method never hides the overlay itself; only the failure branch
    // does.
    viewModel.baseLoadingOverlayHelper.showLoading()
    // Each withContext suspends until its block returns, so the three IO steps run one after
    // another, not in parallel.
    val updateTagStatus = withContext(Dispatchers.IO) {
    RequestGalleryMediaTags(viewModel, tagsRequest)() }
    val updateCustomTagStatus = withContext(Dispatchers.IO) {
    SaveMediaTags(viewModel, customTags)() }
    withContext(Dispatchers.IO) { RefreshTagsRequest(viewModel)() }
    val bannerMessage: Int
    // Both statuses must be SUCCESS. If either one fails, the error path runs. For example, tags
    // SUCCESS with custom tags failing still shows the error banner.
    if ((updateTagStatus.status == MediaTagsUpdateStatus.SUCCESS) &&
    (updateCustomTagStatus.status == MediaTagsUpdateStatus.SUCCESS)) {
      viewModel.logger.log("TagCorrectionViewModel onApplyClicked SUCCESS")
      withContext(Dispatchers.IO) { SetLoadingFlag(viewModel)() }
    } else {
      viewModel.logger.log("TagCorrectionViewModel onApplyClicked Failed")
      viewModel.baseLoadingOverlayHelper.hideLoading()
      bannerMessage = R.string.error_server_failure
      // The toolbar and footer views position the snackbar. requireViewById throws if either id is
      // missing from the activity's layout.
      viewModel.baseSnackBarHelper.showSnackbarWithAnchorView(bannerMessage, OperationResult.ERROR,
          viewModel.activity.requireViewById(R.id.detection_edit_toolbar) as ViewGroup,
          viewModel.activity.requireViewById(R.id.detection_footer) as View, null)
    }
    // Runs after either branch, so a reload happens whatever the outcome.
    viewModel.refresh()
    return Unit
  }
}
