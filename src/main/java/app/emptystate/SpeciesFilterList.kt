package app.emptystate

/**
 * Not a data class, so two lists compare by reference, not content.
 */
class SpeciesFilterList(val list: List<SpeciesFilter>) {
    /** The names that the filters repository and the species helper read the list by. */
    val items: List<SpeciesFilter> get() = list
    val allSpecies: List<SpeciesFilter> get() = list
    val species: List<SpeciesFilter> get() = list
}
