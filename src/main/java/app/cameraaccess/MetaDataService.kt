/*
 * Fetches shared-camera metadata over HTTP and turns the outcome into a NetworkResult. A
 * background coroutine started at construction builds the ZalmeVexApi from each emission of the
 * provider flow. The fetch suspends until that first build has happened, then sorts the response
 * or exception into success, connection failure or HTTP error.
 */
package app.cameraaccess

import connectivity.ConnectivityState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.LogLevel
import app.logging.Logger2
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.component_shared_camera.data.MetadataDO

class MetaDataService(apiProvider: ApiProvider, connectivityState: ConnectivityState) {

    /**
     * Written by the collector coroutine and read by getZalmeVexMetaData. A later flow emission
     * replaces it, so calls made after that use the newer service.
     */
    lateinit var zalmeVexApi: ZalmeVexApi
    private val connectivityState: ConnectivityState = connectivityState

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // Runs in GlobalScope on the IO dispatcher, so the collection is not tied to this object's
        // lifetime and continues for as long as the flow emits.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                zalmeVexApi = it.createService(ZalmeVexApi::class.java)
            }
        }
    }

    // Polls until the API has been created by the provider flow
    private suspend fun waitForApi() {
        // Checks every 16 ms with no upper bound, so if the flow never emits, the caller stays
        // suspended until its own coroutine is cancelled.
        while (!::zalmeVexApi.isInitialized) {
            delay(16)
        }
    }

    suspend fun getZalmeVexMetaData(): NetworkResult<MetadataDO?> {
        logger.debug("MetaDataService getZalmeVexMetaData")
        waitForApi()
        try {
            logger.debug("MetaDataService getZalmeVexMetaData START")
            val response = zalmeVexApi.getZalmeVexMetadata()
            logger.debug("MetaDataService getZalmeVexMetaData DONE response:${response.code()}")
            // Any 2xx code counts as success, even with a null body. Other codes skip this return
            // and end at the ERROR_HTTP result below.
            if (response.isSuccessful)
                return NetworkSuccessData(response.body())
        } catch (e: Exception) {
            // Rethrown before logging, so coroutine cancellation propagates instead of being
            // reported as a network error.
            if (e is CancellationException) throw e
            logger.error("MetaDataService getZalmeVexMetaData error:", e)
            when (e) {
                is NoConnectivityException, is ServerConnectivityException -> {
                    connectivityState.onServerConnectionError()
                    return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
                }
            }
        }
        // Reached both for non-2xx responses and for exceptions other than the two connectivity
        // types.
        return NetworkErrorData(ErrorType.ERROR_HTTP, null)
    }
}
