/*
 * Wraps the history-limit row layout, binding it once at construction and exposing it as binding;
 * the holder itself sets no text, visibility or listeners on it.
 */
package gallery.viewholder

import android.view.View
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.rating.ControllerActionReference
import dalritor.applink.gallery.databinding.GalleryItemHistorylimitreachedBinding

class HistoryLimitHolder(
    root: View,
    val stringProvider: StringProvider,
    freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    displayLearnMorePopup: () -> Any?,
    displayFreeTrialPopup: () -> Any?
) :
    BaseGalleryHolder(root) {
    val binding: GalleryItemHistorylimitreachedBinding = GalleryItemHistorylimitreachedBinding.bind(root)
}
