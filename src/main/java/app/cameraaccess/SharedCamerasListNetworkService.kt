/*
 * Loads the list of shared cameras and the status of a single camera over HTTP, and maps each
 * result to a NetworkResult. Construction starts a background collector that builds the
 * ZalmeVexApi from the provider flow, and both fetches wait for it first. The two fetches share
 * one mapping: a 2xx reply gives success with a possibly null body. The two connectivity
 * exceptions notify the connectivity state and give CONNECTION_FAIL, and anything else gives
 * ERROR_HTTP.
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
import app.model.CameraId
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.component_shared_camera.data.ZalmeVexStatusDO
import dalritor.applink.component_shared_camera.data.SharedCamerasByOwnerDO

class SharedCamerasListNetworkService(apiProvider: ApiProvider, connectivityState: ConnectivityState) {

    /**
     * Set and later replaced by the collector in init, and read by both fetch methods after
     * waitForApi returns.
     */
    lateinit var zalmeVexApi: ZalmeVexApi
    private val connectivityState: ConnectivityState = connectivityState

    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                zalmeVexApi = it.createService(ZalmeVexApi::class.java)
            }
        }
    }

    // Polls until the API has been created by the provider flow
    private suspend fun waitForApi() {
        // Re-checks every 16 ms without a limit, so no fetch can start until the first emission
        // has been collected.
        while (!::zalmeVexApi.isInitialized) {
            delay(16)
        }
    }

    suspend fun getZalmeVexStatus(cameraId: CameraId): NetworkResult<ZalmeVexStatusDO?> {
        logger.debug("SharedCamerasListNetworkService getZalmeVexStatus BEGIN")
        waitForApi()
        try {
            logger.debug("SharedCamerasListNetworkService getZalmeVexStatus START")
            // The wrapped id string becomes the {camera_id} path segment of the request.
            val response = zalmeVexApi.getZalmeVexStatus(cameraId.value)
            logger.debug("SharedCamerasListNetworkService getZalmeVexStatus DONE response:${response.code()}")
            if (response.isSuccessful)
                return NetworkSuccessData(response.body())
        } catch (e: Exception) {
            // Cancellation is also logged as an error here, before the when below rethrows it.
            logger.error("SharedCamerasListNetworkService getZalmeVexStatus error:", e)
            // Only cancellation and the two connectivity types are handled. Every other exception
            // falls out of the when and ends at ERROR_HTTP.
            when (e) {
                is CancellationException -> throw e
                is NoConnectivityException, is ServerConnectivityException -> {
                    // Tells the shared ConnectivityState about the server connection failure
                    // before the error result is returned.
                    connectivityState.onServerConnectionError()
                    return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
                }
            }
        }
        // Also reached for non-2xx responses, so HTTP error codes and unexpected exceptions give
        // the same result.
        return NetworkErrorData(ErrorType.ERROR_HTTP, null)
    }

    /**
     * This has the same result mapping as getZalmeVexStatus. A 2xx response with no body still
     * counts as success but carries null instead of a list.
     */
    suspend fun getSharedCamerasList(): NetworkResult<List<SharedCamerasByOwnerDO>?> {
        logger.debug("SharedCamerasListNetworkService getSharedCamerasList BEGIN")
        waitForApi()
        try {
            logger.debug("SharedCamerasListNetworkService getSharedCamerasList START")
            val response = zalmeVexApi.getAllSharedCameras()
            logger.debug("SharedCamerasListNetworkService getCameraList DONE response:${response.code()}")
            if (response.isSuccessful)
                return NetworkSuccessData(response.body())
        } catch (e: Exception) {
            logger.error("SharedCamerasListNetworkService getSharedCamerasList error:", e)
            // Cancellation is rethrown so the caller's coroutine stops, rather than receiving an
            // error result.
            when (e) {
                is CancellationException -> throw e
                is NoConnectivityException, is ServerConnectivityException -> {
                    connectivityState.onServerConnectionError()
                    return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
                }
            }
        }
        return NetworkErrorData(ErrorType.ERROR_HTTP, null)
    }
}
