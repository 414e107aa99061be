package app.sections.compose

import androidx.compose.runtime.MutableState

/** Selects the section at [index], or clears the selection when it is already selected. */
internal fun onSectionActionClicked(
    selectedIndex: MutableState<Int>,
    index: Int
) {
    // -1 means nothing is selected, so clicking the open section closes it.
    if (selectedIndex.value == index) {
        selectedIndex.value = -1
    } else {
        selectedIndex.value = index
    }
}
