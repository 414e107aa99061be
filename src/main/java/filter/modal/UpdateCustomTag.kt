package filter.modal

import ui.model.NamedItem

/**
 * Raised when the custom tag list changes.
 *
 * @property tags updated tag list
 */
public data class UpdateCustomTag(
    val tags: List<NamedItem>,
) : FilterEvent()
