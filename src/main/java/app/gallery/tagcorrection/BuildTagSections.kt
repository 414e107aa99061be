/*
 * Builds the filter sections for tag correction and publishes them in the view model's state. A
 * section is added only when its feature flag is on. Species is checked first, then custom tags,
 * so the list keeps that order. Each async job is awaited right after it starts, so the two loads
 * run one after the other rather than side by side.
 */
package app.gallery.tagcorrection

import app.R
import flags.FeatureFlag
import filter.modal.FilterCategory
import filter.modal.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BuildTagSections(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val sections = ArrayList<Section<*>>()
            if (galleryBottomSheetModalTagsHelper.launchDarklyService.isFeatureEnabled(FeatureFlag.IS_MEDIA_TAG_ENABLED)) {
                val speciesDeferred = scope.async { ReadCurrentState(viewModel)() }
                sections.add(
                    Section(
                        type = FilterCategory.SPECIES,
                        title = stringProvider.getString2(R.string.species),
                        items = speciesDeferred.await(),
                    )
                )
            }
            if (galleryBottomSheetModalTagsHelper.launchDarklyService.isFeatureEnabled(FeatureFlag.MEDIA_CUSTOM_METADATA)) {
                val customTagsDeferred = scope.async { AwaitJobCompletion(viewModel)() }
                sections.add(
                    Section(
                        type = FilterCategory.CUSTOM_TAG,
                        title = stringProvider.getString2(R.string.custom_tags),
                        items = customTagsDeferred.await(),
                    )
                )
            }
            // The other state fields come from pagingFlow's current value. With both flags off, an
            // empty sections list is published, which replaces any earlier sections.
            tagCorrectionStateFlow.value = pagingFlow.value.copy(sections = sections)
        }
    }
}
