/*
 * Wraps the camera HTTP calls (list, base info, single camera, delete and registration) in suspend
 * functions that return result wrappers instead of throwing. The init block starts a GlobalScope
 * coroutine that builds the CameraApi, and every public method first waits in waitForApi until
 * that field is set. NoConnectivityException and ServerConnectivityException also report a server
 * connection error to ConnectivityState, while other exceptions are only logged. Failed lookups
 * become CONNECTION_FAIL error data, a failed delete becomes false, and registration picks its
 * result type from the status code, error body and returned camera.
 */
package camera.api

import app.account.result.ApiRequestOptions
import app.account.result.CameraOwnedItem
import app.account.result.CameraSharedItem
import app.account.result.FailureResult
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.ui.CameraMigrationChecks
import app.device.model.DeviceId
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.settings.ui.ApiCallErrorMapper
import connectivity.ConnectivityState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException

class CameraListNetworkService(
    apiProvider: ApiProvider,
    val connectivityState: ConnectivityState,
) {
    /**
     * Assigned only by the init coroutine. Reading it before the first non-null service arrives
     * throws UninitializedPropertyAccessException, which is why each method calls waitForApi
     * first.
     */
    lateinit var cameraListApi: CameraApi
    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // Each non-null service emitted replaces cameraListApi, and null emissions keep the
        // previous one.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect {
                it?.let { cameraListApi = it.createService(CameraApi::class.java) as CameraApi }
            }
        }
    }

    /**
     * Requests the full list with cellularOnly set to false. A 2xx response returns
     * NetworkSuccessData holding the body, while a non-2xx status and a caught exception both fall
     * through to the same CONNECTION_FAIL result.
     */
    suspend fun getCameraList2(): NetworkResult<*> {
        logger.debug("CameraListNetworkService getCameraList()")
        waitForApi()
        try {
            logger.debug("CameraListNetworkService getCameraList cameraListApi.getAllCameras() START")
            val apiResponse = cameraListApi.getCameraList(cellularOnly = false)
            logger.debug("CameraListNetworkService getCameraList cameraListApi.getAllCameras() DONE response:${apiResponse.code()}")
            if (apiResponse.isSuccessful) {
                return NetworkSuccessData(apiResponse.body())
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into an
            // error result.
            if (e is CancellationException) throw e
            logger.error("CameraListNetworkService getCameraList error:${e.message}", e)
            // Only these two exception types change ConnectivityState.
            if(e is NoConnectivityException || e is ServerConnectivityException){
                connectivityState.onServerConnectionError()
            }
        }
        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Follows the same request, log and result pattern as getCameraList2, but against
     * getCameraBaseInfo.
     */
    suspend fun getCameraBaseInfoList2(): NetworkResult<*> {
        logger.debug("CameraListNetworkService getCameraBaseInfoList()")
        waitForApi()
        try {
            logger.debug("CameraListNetworkService getCameraBaseInfoList cameraListApi.getCameraBaseInfo() START")
            val apiResponse = cameraListApi.getCameraBaseInfo()
            logger.debug("CameraListNetworkService getCameraBaseInfoList cameraListApi.getCameraBaseInfo() DONE response:${apiResponse.code()}")
            if (apiResponse.isSuccessful) {
                return NetworkSuccessData(apiResponse.body())
            }
        } catch (e: Exception) {
            logger.error("CameraListNetworkService getCameraBaseInfoList error:${e.message}", e)
            if(e is NoConnectivityException || e is ServerConnectivityException){
                connectivityState.onServerConnectionError()
            }
        }
        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /**
     * Sends the id's raw value. Success returns the body, and any other outcome returns
     * CONNECTION_FAIL.
     */
    suspend fun getCameraById(cameraId: CameraId): NetworkResult<*> {
        logger.debug("CameraListNetworkService getCameraById cameraId:$cameraId")
        waitForApi()
        try {
            logger.debug("CameraListNetworkService getCameraById cameraListApi.getCameraById() START")
            val apiResponse = cameraListApi.getCameraById(cameraId = cameraId.value)
            logger.debug("CameraListNetworkService getCameraById cameraListApi.getCameraById() DONE response:${apiResponse.code()}")
            if (apiResponse.isSuccessful) {
                return NetworkSuccessData(apiResponse.body())
            }
        } catch (e: Exception) {
            logger.error("CameraListNetworkService getCameraById error:${e.message}", e)
            if(e is NoConnectivityException || e is ServerConnectivityException){
                connectivityState.onServerConnectionError()
            }
        }
        return NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
    }

    /** Deletes the camera from the account: true once the server has done it. */
    suspend fun deleteCamera(cameraId: CameraId): Boolean {
        logger.debug("CameraListNetworkService deleteCamera cameraId:$cameraId")
        waitForApi()
        // The call runs on Dispatchers.IO because execute() blocks. A non-2xx status returns false
        // without touching ConnectivityState.
        return withContext(Dispatchers.IO) {
            try {
                cameraListApi.deleteCamera(cameraId.value).execute().isSuccessful
            } catch (e: Exception) {
                logger.error("CameraListNetworkService deleteCamera error:${e.message}", e)
                if (e is NoConnectivityException || e is ServerConnectivityException) {
                    connectivityState.onServerConnectionError()
                }
                false
            }
        }
    }

    private suspend fun waitForApi() {
        // Polls every 16 ms with no timeout. If the service flow never emits a non-null value,
        // callers stay suspended until they are cancelled.
        while (!this::cameraListApi.isInitialized) {
            delay(16)
        }
    }

    suspend fun registerNewCamera(
        deviceId: DeviceId,
        sim: String,
        emailReferrer: String?,
        promoCode: String?,
        cameraName: String
    ): ApiRequestOptions {

        // The debug line includes every argument, including sim and the referrer email.
        val sb = StringBuilder("CameraListNetworkService registerNewCamera deviceId:")
        .append(deviceId).append(" sim:")
        .append(sim)
        sb.append(" emailReferrer:").append(emailReferrer).append(" promoCode:").append(promoCode)
            .append(" cameraName:")
            .append(cameraName)
        val logText=sb.toString()
        logger.debug(logText)
        waitForApi()
        // Kept when no branch below matches, for example a 500 that is neither pending case.
        var user: ApiRequestOptions =
            FailureResult(ApiCallGeneralError())
        try {
            val apiResponse = cameraListApi.registerCamera(
                modelId = deviceId.value,
                sim = sim,
                refEmail = emailReferrer,
                promoCode = promoCode,
                cameraName = cameraName
            )

            // pendingActivation
            val status403 = apiResponse.code() == 403
            // The error body is read only for a 403. A missing body becomes an empty string, so
            // the contains check below is simply false.
            val errorBodyText = if (status403) apiResponse.errorBody()?.charStream()?.readText() ?: "" else ""
            val alreadyLinkedMessage = errorBodyText.contains("Cannot be activated")
            val pendingActivation = (status403 && alreadyLinkedMessage)

            val apiRequestResult = apiResponse.body()
            // pendingJtMigration
            val camera = apiRequestResult?.camera
            // A null camera counts as not pending migration.
            val pendingJtMigration = camera?.let { CameraMigrationChecks.isPendingJtMigration(it) } ?: false

            // The checks run in priority order: pending activation gives CameraOwnedItem, then a
            // pending migration gives CameraSharedItem, then a 2xx status gives FailureResult
            // wrapping ApiCallSuccess. For example, a 403 containing "Cannot be activated" returns
            // CameraOwnedItem even if a camera was also parsed.
            if (pendingActivation) {
              user = CameraOwnedItem(apiRequestResult?.camera)
            } else if (pendingJtMigration) {
                user = CameraSharedItem(apiRequestResult?.camera)
            }else if (apiResponse.isSuccessful) {
                val apiCallSuccess =
                    ApiCallSuccess(apiRequestResult?.camera)
                user = FailureResult(apiCallSuccess)
            }
        } catch (e: Exception) {
            val code = e
            logger.error(
                "CameraListNetworkService registerDevice error:${e.message}",
                e
            )
            if(e is NoConnectivityException || e is ServerConnectivityException){
                connectivityState.onServerConnectionError()
            }
            // The caught exception itself is passed to ApiCallErrorMapper, and the mapped value is
            // wrapped in FailureResult as the returned result.
            val apiRequestErrors = ApiCallErrorMapper.map<Any?>(code)
            user = FailureResult(apiRequestErrors)
        }
        return user
    }
}
