package app.gallery.tagcorrection

import filter.modal.FilterCategory

class UpdateSelectedTags(
    private val viewModel: TagCorrectionViewModel,
    private val selectedTags: LinkedHashMap<FilterCategory, MutableSet<String>>,
) {
    suspend operator fun invoke() {
        // Only the applied selections are replaced; copy keeps every other state field.
        viewModel.tagCorrectionStateFlow.value =
            viewModel.tagCorrectionStateFlow.value.copy(appliedModalItems = selectedTags)
    }
}
