package app.calendar2

import app.gallery.tagcorrection.TagCorrectionViewModel
import filter.modal.DeleteCustomTag
import ui.model.NamedItem
import java.time.LocalDate

/**
 * Callback that sets the selected date on a date picker state.
 */
internal fun createDateSelectionSetter(state: DatePickerState, date: LocalDate) = {
    state.selectedDate.value = date
}

/**
 * Callback that sends a [DeleteCustomTag] event for [tag] to the view model.
 */
private fun createTagRemover(viewModel: TagCorrectionViewModel, tag: NamedItem) = {
    viewModel.setHandler(DeleteCustomTag(tag))
}
