package territory3

import app.account.AccountHelpers.logErrorWithCause
import app.api.provider.ApiProvider
import app.api.provider.ApiServiceFactory
import app.logging.LogLevel
import app.logging.Logger2
import dalritor.applink.profile.data.TerritoryListDO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Gets a country's territory list from the server, like the country list.
 */
class TerritoryNetworkService(apiProvider: ApiProvider) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    lateinit var territoryApi: TerritoryApi

    init {
        // The API follows the provider's current service.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect { factory: ApiServiceFactory ->
                territoryApi = factory.createService(TerritoryApi::class.java) as TerritoryApi
            }
        }
    }

    /**
     * Gets the territories of a country.
     *
     * @param countryCode The country's iso code
     * @return The territory list, or null when the request fails
     */
    suspend fun getTerritoryList2(countryCode: String): TerritoryListDO? {
        logger.debug("TerritoryNetworkService getTerritoryList() START countryCode:$countryCode")
        var model: TerritoryListDO? = null
        try {
            val response = territoryApi.fetchTerritoryList(countryCode)
            logger.debug("TerritoryNetworkService getTerritoryList() response: $response")
            if (response.isSuccessful) {
                model = response.body()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logErrorWithCause("TerritoryNetworkService getTerritoryList() error: ", e, logger, e)
        }
        logger.debug("TerritoryNetworkService getTerritoryList() END result:${model?.territories?.size}")
        return model
    }
}
