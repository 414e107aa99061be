package filter.modal

/**
 * Immutable state snapshot for the filter modal.
 *
 * @property sections ordered list of sections to render
 * @property appliedModalItems currently applied section selections
 * @property selectedOwner selected device owner identifier
 * @property error true when an error occurred
 * @property isLoading true while loading data
 */
public data class ModalState(
    val sections: List<Section<*>> = emptyList(),
    val appliedModalItems: Map<FilterCategory, Set<String>> = emptyMap(),
    val selectedOwner: String? = null,
    val error: Boolean = false,
    val isLoading: Boolean = true,
)
