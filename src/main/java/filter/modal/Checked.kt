package filter.modal

/**
 * Raised when a checkable section item is toggled.
 *
 * @property filterModalSectionType category of the toggled section
 * @property modalId identifier of the toggled item
 * @property checked new checked state
 */
public data class Checked(
    val filterModalSectionType: FilterCategory,
    val modalId: String,
    val checked: Boolean,
) : FilterEvent()
