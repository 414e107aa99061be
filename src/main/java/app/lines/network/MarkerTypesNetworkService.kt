/*
 * Keeps a marker-types client built from the newest API service that the provider emits, and
 * fetches the marker type list through it. A background collector started at construction replaces
 * the client on each emission. getMarkerTypes builds a client from the provider's first emission
 * itself when the collector has not yet assigned one.
 */
package app.lines.network

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import com.squareup.moshi.JsonEncodingException
import dalritor.applink.maps.data.MarkerTypeDO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Wraps MarkerTypesApi in NetworkResult, as the other map network services do: a 2xx status gives
 * NetworkSuccessData, any other status CONNECTION_FAIL, a JsonEncodingException INVALID_JSON.
 */
class MarkerTypesNetworkService(private val apiProvider: ApiProvider) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /** Replaced by the markers-types API of each API service that the provider emits. */
    @Volatile
    lateinit var markerTypesApi: MarkerTypesApi

    init {
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                markerTypesApi = it.createService(MarkerTypesApi::class.java)
            }
        }
    }

    suspend fun getMarkerTypes(): NetworkResult<List<MarkerTypeDO>> {
        logger.debug("MarkerTypesNetworkService getMarkerTypes")
        return try {
            // Reading the lateinit field before its first assignment would throw. first() suspends
            // until the provider has an API service to build from.
            if (!this::markerTypesApi.isInitialized) markerTypesApi = apiProvider.apiServiceFlow.first().createService(MarkerTypesApi::class.java)
            val response = markerTypesApi.getMarkerTypes()
            if (response.isSuccessful) {
                // A successful response with no body becomes an empty list instead of null.
                NetworkSuccessData(response.body().orEmpty())
            } else {
                NetworkErrorData(ErrorType.CONNECTION_FAIL)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller stops. Without this, the general
            // Exception branch below would catch it and turn it into a CONNECTION_FAIL result.
            throw exception
        } catch (exception: Exception) {
            AccountHelpers.logErrorWithCause("MarkerTypesNetworkService getMarkerTypes exception: ", exception, logger, exception)
            if (exception is JsonEncodingException) NetworkErrorData(ErrorType.INVALID_JSON) else NetworkErrorData(ErrorType.CONNECTION_FAIL)
        }
    }
}
