/*
 * Fetches the country list for the language reported by StringProvider through
 * CountryNetworkService and converts it with CountryListModelAssembler. It publishes the outcome
 * of each call in countryListStatus, a MutableStateFlow that collectors can observe.
 */
package country

import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.RequestStatus
import app.shared.misc.CountryListModelAssembler
import country.network.CountryNetworkService
import country2.CountryList
import country2.CountryListDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.country.data.CountryListDO

class CountryRepository(
    private val countryNetworkService: CountryNetworkService,
    private val countryListModelAssembler: CountryListModelAssembler,
    private val stringProvider: StringProvider
) {

    val countryListStatus: MutableStateFlow<RequestStatus> = MutableStateFlow(RequestStatus.VALID)

    private val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun getCountryList(): CountryList {
        logger.debug("CountryRepository getCountryList START")
        // The status is reset to VALID on every call, so an ERROR left by an earlier call is
        // cleared as soon as a new request starts.
        countryListStatus.value = RequestStatus.VALID
        val language = stringProvider.language
        val countryListDO: CountryListDO? = countryNetworkService.getCountryList2(language)
        // Only an InvalidDataException from the assembler is caught. In that case the result falls
        // back to CountryListDefaults.EMPTY and the status becomes ERROR. Exceptions from the
        // network call above are not caught here and propagate with the status still VALID.
        val result = try {
            countryListModelAssembler.toCountryList(countryListDO)
        } catch (e: InvalidDataException) {
            countryListStatus.value = RequestStatus.ERROR
            CountryListDefaults.EMPTY
        }
        logger.debug("CountryRepository getCountryList END result:${result.countries.size}")
        return result
    }
}
