package app.selection

/** An option the user picked in a list of checkable options, by its [title]. */
data class SelectedOption(val title: String)
