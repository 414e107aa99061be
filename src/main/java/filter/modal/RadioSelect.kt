package filter.modal

/**
 * Raised when a radio section selection changes.
 *
 * @property modalId identifier of the selected item
 */
public data class RadioSelect(
    val modalId: String,
    val selected: Boolean = true,
) : FilterEvent()
