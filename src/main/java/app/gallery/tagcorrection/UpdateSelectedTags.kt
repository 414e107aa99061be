package app.gallery.tagcorrection

import filter.modal.FilterCategory

class UpdateSelectedTags(
    private val viewModel: TagCorrectionViewModel,
    private val selectedTags: LinkedHashMap<FilterCategory, MutableSet<String>>,
) {
    suspend operator fun invoke() {
        // Only selectedOwner is replaced; copy keeps every other state field.
        viewModel.tagCorrectionStateFlow.value =
            viewModel.tagCorrectionStateFlow.value.copy(selectedOwner = selectedTags)
    }
}
