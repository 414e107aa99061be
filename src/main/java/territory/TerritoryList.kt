package territory

/**
 * Keeps the countries in the given order, without sorting or removing duplicates.
 */
class TerritoryList(
    val territories: List<Country>
)
