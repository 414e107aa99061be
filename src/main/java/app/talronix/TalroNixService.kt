/*
 * Wraps CameraCommandsApi so that callers get a nullable form or a NetworkResult instead of
 * Responses or exceptions. The API field is created and replaced by a background collector of the
 * provider's service flow, here through createService. getCommandsForm collapses every failure to
 * null. requestCameraCommand separates JSON encoding errors from all other failures.
 */
package app.talronix

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import dalritor.applink.commands.data.CameraCommandResultDO
import dalritor.applink.commands.data.CameraCommandsFormDO

class TalroNixService(apiProvider: ApiProvider
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Set only by the collector in init. A call before the first emission throws inside the try,
     * and the method returns its failure value.
     */
    private lateinit var talroNixApi: CameraCommandsApi

    init {
        // Rebuilds the API whenever the provider publishes a new service instance
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                this@TalroNixService.talroNixApi = it.createService(CameraCommandsApi::class.java)
            }
        }
    }

    /**
     * Returns null for a non-2xx reply, for any exception and for a 2xx reply with no body, so
     * null does not tell the caller which of these happened.
     */
    public suspend fun getCommandsForm(cameraId: CameraId): CameraCommandsFormDO? {
        logger.debug("TalroNixService getCommandsForm()")
        return try {
            val apiCallResult: Response<CameraCommandsFormDO> = talroNixApi.getCameraCommandsForm(cameraId.value)
            // Logs the body before the success check, so for error replies this logs null.
            logger.debug("TalroNixService getCameraSettingsForm() response:" + apiCallResult.body())
            if(apiCallResult.isSuccessful()) {
                apiCallResult.body()
            } else {
                null
            }
        } catch(exception: Exception) {
            AccountHelpers.logErrorWithCause("TalroNixService getCameraSettingsForm() error:", exception, logger, exception)
            null
        }
    }

    /**
     * A 2xx reply gives NetworkSuccessData with a possibly null body. A JsonEncodingException
     * gives INVALID_JSON. A non-2xx reply or any other exception falls through to CONNECTION_FAIL,
     * so a 500 reply is also reported as CONNECTION_FAIL.
     */
    public suspend fun requestCameraCommand(cameraId: CameraId, command: String): NetworkResult<CameraCommandResultDO?> {
        logger.debug("TalroNixService requestCameraCommand")
        try {
            val apiCallResult: Response<CameraCommandResultDO> = talroNixApi.requestCameraCommand(cameraId.value, command)
            if(apiCallResult.isSuccessful()) {
                return NetworkSuccessData(apiCallResult.body())
            }
        } catch (exception: Exception) {
            AccountHelpers.logErrorWithCause("TalroNixService requestCameraCommand error:", exception, logger, exception)
            // Moshi throws JsonEncodingException for malformed JSON while converting the reply
            // body.
            if (exception is JsonEncodingException) {
                return NetworkErrorData<CameraCommandResultDO>(ErrorType.INVALID_JSON, null)
            }
        }

        // Reached both after a non-2xx reply and after any exception other than
        // JsonEncodingException.
        return NetworkErrorData<CameraCommandResultDO>(ErrorType.CONNECTION_FAIL, null)
    }
}
