package territory

/**
 * The territory list of a country that has none, or whose list could not be read.
 */
object TerritoryNone : TerritoryList(emptyList())
