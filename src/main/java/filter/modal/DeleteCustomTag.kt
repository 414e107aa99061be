package filter.modal

import ui.model.NamedItem

/**
 * Raised when the user requests deletion of a custom tag.
 *
 * @property tag custom tag to remove
 */
public data class DeleteCustomTag(
    val tag: NamedItem,
) : FilterEvent()
