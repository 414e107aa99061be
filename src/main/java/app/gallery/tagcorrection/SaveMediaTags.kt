/*
 * Writes the given custom tags for the current media through the custom tag repository and returns
 * the repository's result.
 */
package app.gallery.tagcorrection

import flags.FeatureFlag
import dalritor.applink.component.customtags.data.MediaCustomTagsDO
import soldavik.SoldaVikUtils
import app.gallery.model.GalleryMediaTagUpdateAccessData

class SaveMediaTags(
    private val viewModel: TagCorrectionViewModel,
    private val mediaTags: MediaCustomTagsDO,
) {
    suspend operator fun invoke(): GalleryMediaTagUpdateAccessData {
        with(viewModel) {
            // The media id is read once, so the update uses a single value.
            val currentMediaId = mediaId.value
            // This is true only when the active plan is purchasable and the custom metadata flag
            // is on. If either check fails, false is passed.
            val isCustomTagEnabled =
                SoldaVikUtils.isPurchasable(storageSubscriptionsRepository.getActiveModel().plan) &&
                    (galleryBottomSheetModalTagsHelper
                        .launchDarklyService.isFeatureEnabled(FeatureFlag.MEDIA_CUSTOM_METADATA))

            return customTagRepository.updateMediaCustomTags(
                currentMediaId, mediaTags, isCustomTagEnabled
            )
        }
    }
}
