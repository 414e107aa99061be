/*
 * Turns the named items into custom tag objects and sends them through the custom tag repository.
 * On success it stores the returned list and notifies success; on error it only notifies. In both
 * cases it hides the overlay.
 */
package app.gallery.tagcorrection

import kotlinx.coroutines.CoroutineScope
import ui.model.NamedItem
import dalritor.applink.component.customtags.data.CustomTagDO
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData

// Uploads the user's custom tags and stores the returned list on success.
public class SaveTagsLambda(
  private val viewModel: TagCorrectionViewModel,
  private val customTags: List<NamedItem>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope): Unit {
    // Each item's id and name are kept in order. An empty list is still sent.
    val tags = customTags.mapTo(ArrayList()) { CustomTagDO(it.id, it.name) }
    when (val networkResult = viewModel.customTagRepository.updateUserCustomTags(tags)) {
      is NetworkSuccessData -> {
        viewModel.saveCustomTags(networkResult.data)
        viewModel.userCustomTagHelper.notifySuccess()
      }
      is NetworkErrorData -> viewModel.userCustomTagHelper.notifyError()
    }
    // Runs after both results, so the overlay is hidden on error too.
    viewModel.loadingOverlayHelper.hide()
    return Unit
  }
}
