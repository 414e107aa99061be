/*
 * Checks MarkerTypeModelValidator and CountryListModelAssembler, both of which throw
 * InvalidDataException on server data that is missing or incomplete.
 */
package app.shared.misc

import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.country.data.CountryDO
import dalritor.applink.country.data.CountryListDO
import dalritor.applink.maps.data.MarkerTypeDO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checks that the marker types and the country list pass before they are cached or shown. */
@RunWith(RobolectricTestRunner::class)
class ServerDataChecksTest {
    @Test
    fun markerTypesPassOnlyWithANameAndAnIcon() {
        // An empty list passes; getting no exception is the check.
        MarkerTypeModelValidator.validateMarkerTypes(emptyList())
        MarkerTypeModelValidator.validateMarkerTypes(listOf(MarkerTypeDO("stand", "https://icons/stand.png")))
        for (bad in listOf(MarkerTypeDO("stand", ""), MarkerTypeDO(null, "https://icons/stand.png"))) {
            try {
                // Each bad entry follows a valid one, so the check must reach entries past the
                // first.
                MarkerTypeModelValidator.validateMarkerTypes(listOf(MarkerTypeDO("feeder", "u"), bad))
                // Reached only if nothing was thrown. AssertionError is not an
                // InvalidDataException, so the catch below lets it fail the test.
                throw AssertionError("accepted $bad")
            } catch (expected: InvalidDataException) {
            }
        }
    }

    @Test
    fun aCountryListNeedsCountriesAndKeepsThoseWithoutANameOrCode() {
        val list = CountryListModelAssembler().toCountryList(CountryListDO(listOf(CountryDO("CA", "Canada"), CountryDO(null, null))))
        // A null code and name come out as empty strings, and the country is kept.
        assertEquals(listOf("CA" to "Canada", "" to ""), list.countries.map { it.iso to it.name })
        // A null list, a list whose countries are null and an empty list are all refused.
        for (empty in listOf(null, CountryListDO(null), CountryListDO(emptyList()))) {
            try {
                CountryListModelAssembler().toCountryList(empty)
                throw AssertionError("accepted $empty")
            } catch (expected: InvalidDataException) {
            }
        }
    }
}
