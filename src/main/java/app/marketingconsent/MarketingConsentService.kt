/*
 * Fetches marketing consent for a uuid and turns the outcome into a NetworkResult. The init block
 * starts a GlobalScope collector that sets marketingConsentApi from each non-null service
 * apiProvider emits. getMarketingConsentData first waits for that through awaitApiReady, then
 * calls the API. Connectivity exceptions notify connectivityState and return CONNECTION_FAIL, and
 * other failures return ERROR_HTTP.
 */
package app.marketingconsent

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import connectivity.ConnectivityState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.component_marketing_consent.data.MarketingConsentDO

public class MarketingConsentService
internal constructor(
    apiProvider: ApiProvider,
    private val connectivityState: ConnectivityState,
) {
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    // Reading this before the collector's first non-null emission throws, which is why
    // awaitApiReady runs before each call.
    public lateinit var marketingConsentApi: MarketingConsentApi

    init {
        // Collection keeps running, so a later non-null service replaces the current API instance,
        // while null emissions leave it unchanged.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect { apiService ->
                if (apiService != null) marketingConsentApi = apiService.createService(MarketingConsentApi::class.java) as MarketingConsentApi
            }
        }
    }

    // Polls until the API instance has been provided by the collector above.
    public suspend fun awaitApiReady() {
        // Checks every 16 ms with no timeout; cancelling the caller ends the wait at delay.
        while (!this::marketingConsentApi.isInitialized) {
            delay(16L)
        }
    }

    public suspend fun getMarketingConsentData(uuid: String): NetworkResult<Any?> {
        logger.debug("MarketingConsentService getMarketingConsentData")
        awaitApiReady()
        try {
            logger.debug("MarketingConsentService getMarketingConsentData START")

            val marketingConsentResponse = marketingConsentApi.getMarketingConsent(uuid)
            logger.debug("MarketingConsentService getMarketingConsentData DONE response:" + marketingConsentResponse.code())
            // A 2xx response with an empty body still succeeds, with null data, while non-2xx
            // codes fall through to ERROR_HTTP.
            if (marketingConsentResponse.isSuccessful) {
                return NetworkSuccessData(data = marketingConsentResponse.body())
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of becoming an error
            // result.
            if (e is CancellationException) throw e
            logger.errorWithCause(e, "MarketingConsentService getMarketingConsentData error:")

            if (e is NoConnectivityException ||
                e is ServerConnectivityException
            ) {
                connectivityState.onServerConnectionError()
                return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
            }
        }
        // Reached for unsuccessful HTTP codes and for any exception other than the two
        // connectivity types.
        return NetworkErrorData(ErrorType.ERROR_HTTP, null)
    }
}
