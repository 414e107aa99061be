package filter.modal

/**
 * Raised when the user clears all selections in a section.
 *
 * @property sectionType category of the section to clear
 */
public data class ClearSection(
    val sectionType: FilterCategory,
) : FilterEvent()
