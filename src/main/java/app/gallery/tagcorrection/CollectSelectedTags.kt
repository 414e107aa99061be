/*
 * Gathers the selected species ids and custom tag ids into a map keyed by category. It then hands
 * that map to UpdateSelectedTags on the main dispatcher. Species are always included, and custom
 * tags only when the active plan passes isPurchasable.
 */
package app.gallery.tagcorrection

import filter.modal.FilterCategory
import kotlinx.coroutines.CoroutineScope
import soldavik.SoldaVikUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectSelectedTags(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A linked map keeps SPECIES ahead of CUSTOM_TAG, and the sets drop duplicate ids.
            val newFilters = linkedMapOf<FilterCategory, MutableSet<String>>()

            val speciesList = speciesTagsState.value.map { it.speciesId }
            newFilters[FilterCategory.SPECIES] = speciesList.toMutableSet()

            if (SoldaVikUtils.isPurchasable(storageSubscriptionsRepository.getActiveModel().plan)) {
                val customTagList = customTagsState.value.map { it.id }
                newFilters[FilterCategory.CUSTOM_TAG] = customTagList.toMutableSet()
            }

            withContext(Dispatchers.Main) { UpdateSelectedTags(viewModel, newFilters)() }
        }
    }
}
