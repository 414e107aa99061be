package filter.modal

/**
 * Raised when a checkable section item is toggled.
 *
 * @property sectionType category of the toggled section
 * @property modalId identifier of the toggled item
 * @property checked new checked state
 */
public data class SectionChecked(
    val sectionType: FilterCategory,
    val modalId: String,
    val checked: Boolean,
) : FilterEvent()
