package country2

/**
 * The country list that stands when the server's list can't be used: no countries.
 */
object CountryListDefaults {
    @JvmField
    val EMPTY = CountryList(emptyList())
}
