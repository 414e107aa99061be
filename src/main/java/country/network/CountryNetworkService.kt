/*
 * Fetches the country list for a language through the Retrofit API. The init block collects the
 * provider's API service flow on a global IO coroutine and hands it to AccountFlowCollector.
 * countryApi is lateinit and is not assigned by the code here.
 */
package country.network

import app.api.provider.ApiProvider
import app.account.AccountFlowCollector
import app.account.AccountHelpers.logErrorWithCause
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.locale.CurrentLanguage
import app.locale.toLowerCaseName
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.country.data.CountryListDO

class CountryNetworkService(apiProvider: ApiProvider) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    lateinit var countryApi: CountryApi

    init {
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect(AccountFlowCollector(this@CountryNetworkService, 29))
        }
    }

    /**
     * Gets the list of countries.
     *
     * @param currentLanguageCode Language sent with the request
     * @return The country list, or null when the request fails
     */
    suspend fun getCountryList2(currentLanguageCode: CurrentLanguage): CountryListDO? {
        logger.debug("CountryNetworkService getCountryList() START")
        // Stays null both when the HTTP status is unsuccessful and when the call fails. A
        // successful response may also carry a null body.
        var model: CountryListDO? = null
        try {
            val response = countryApi.fetchCountryList(currentLanguageCode.toLowerCaseName())
            logger.debug("CountryNetworkService getCountryList() response: $response")
            if (response.isSuccessful) {
                model = response.body()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops. Any other exception is
            // logged and yields null, including the one thrown when countryApi is still unset.
            if (e is CancellationException) throw e
            logErrorWithCause("CountryNetworkService getCountryList() error: ", e, logger, e)
        }
        logger.debug("CountryNetworkService getCountryList() END result:${model?.countries?.size}")
        return model
    }
}
