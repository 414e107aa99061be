package streamingapi

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.streaming.data.StreamingRequestDO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import streaming.CameraStreamingApi

/**
 * Sends the live stream requests of a camera (isReady, start, keepAlive, stop) to the backend.
 */
class CameraStreamingNetworkService(apiProvider: ApiProvider) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Assigned by the collector in init, again each time the provider publishes a new service.
     */
    lateinit var cameraStreamingApi: CameraStreamingApi

    init {
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                cameraStreamingApi = it.create(CameraStreamingApi::class.java)
            }
        }
    }

    /**
     * A 2xx answer gives its StreamingResponseDO (null when the body is empty). An HTTP error gives
     * ERROR_HTTP with the "error" field of the JSON error body as message (the repository reads
     * the alert from it); no connection gives CONNECTION_FAIL, anything else INVALID_JSON.
     */
    suspend fun sendRequest(cameraId: CameraId, request: StreamingRequestDO): NetworkResult<*> {
        logger.debug("CameraStreamingNetworkService sendRequest ${request.request}")
        return try {
            val response = cameraStreamingApi.sendRequest(cameraId.value, request)
            if (response.isSuccessful) {
                NetworkSuccessData(response.body())
            } else {
                val message = try {
                    response.errorBody()?.string()?.let { JSONObject(it).getString("error") }
                } catch (e: Exception) {
                    null
                }
                NetworkErrorData<Nothing>(ErrorType.ERROR_HTTP, message)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.error("CameraStreamingNetworkService sendRequest error: $e")
            if (e is NoConnectivityException || e is ServerConnectivityException) {
                NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
            } else {
                NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
            }
        }
    }
}
