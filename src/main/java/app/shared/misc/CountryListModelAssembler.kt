package app.shared.misc

import country2.Country
import country2.CountryList
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.country.data.CountryListDO

/** Turns the server's country list into the model that the country pickers show. */
class CountryListModelAssembler {
    /**
     * A missing or empty list is invalid data; a country without an ISO code or a name keeps an
     * empty string in its place.
     */
    @Throws(InvalidDataException::class)
    fun toCountryList(countryList: CountryListDO?): CountryList {
        val countries = countryList?.countries
        if (countries.isNullOrEmpty()) {
            throw InvalidDataException("CountryListDO is null", 0)
        }
        return CountryList(countries.map { Country(it.iso ?: "", it.name ?: "") })
    }
}
