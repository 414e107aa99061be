/*
 * Holds a list of Country values as one type.
 */
package country2

class CountryList(
    val countries: List<Country>
)
