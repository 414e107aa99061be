package app.emptystate

/**
 * Not a data class, so two lists compare by reference, not content.
 */
class SpeciesFilterList(val list: List<SpeciesFilter>)
