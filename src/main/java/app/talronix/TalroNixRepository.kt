/*
 * Maps the service's command form into the app's model and sends commands. It reports the outcome
 * either as the raw NetworkResult or as Success/Failure, where failure details come only from the
 * response body.
 */
package app.talronix

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.command.CameraCommand
import app.camera.command.CameraCommandsForm
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import dalritor.applink.commands.data.CameraCommandsFormDO

/** A camera's instant commands: the form of those it offers, and sending one of them. */
class TalroNixRepository(private val talroNixService: TalroNixService) {

    /** The outcome of a command sent to a camera. */
    sealed interface CommandSendResult {
        object Success : CommandSendResult
        /**
         * error is null when the request failed at network level.
         */
        data class Failure(val error: CommandError?) : CommandSendResult
    }

    /** Why the camera refused a command: the server's code and message, where it gave them. */
    data class CommandError(val code: Int?, val message: String?)

    private val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun loadCommandsForm(cameraId: CameraId): CameraCommandsForm? =
        talroNixService.getCommandsForm(cameraId)?.let(::toForm)

    /**
     * A null id gives null without a request.
     */
    suspend fun fetchCommands(cameraId: CameraId?): CameraCommandsForm? = cameraId?.let { loadCommandsForm(it) }

    /**
     * A null id gives an INVALID_JSON error result without calling the service.
     */
    suspend fun sendCommand(cameraId: CameraId?, command: String): NetworkResult<*> =
        cameraId?.let { talroNixService.requestCameraCommand(it, command) }
            ?: NetworkErrorData<Nothing>(ErrorType.INVALID_JSON)

    suspend fun sendInstantCommand(cameraId: CameraId, command: String, isShared: Boolean): CommandSendResult {
        logger.debug("TalroNixRepository sendInstantCommand $command isShared:$isShared")
        // A success with null data, or with a null or true success flag, counts as Success. Only
        // an explicit false fails, carrying the server's error text with a null code.
        return when (val result = talroNixService.requestCameraCommand(cameraId, command)) {
            is NetworkSuccessData ->
                if (result.data?.success == false) CommandSendResult.Failure(CommandError(null, result.data.error))
                else CommandSendResult.Success
            is NetworkErrorData -> CommandSendResult.Failure(null)
        }
    }

    /**
     * Null command names become empty strings and null isSet or disabled flags count as false; a
     * null command list stays null.
     */
    private fun toForm(form: CameraCommandsFormDO) = CameraCommandsForm(
        form.isPendingRequest,
        form.commands?.mapTo(ArrayList()) { CameraCommand(it.name.orEmpty(), it.label, it.isSet == true, it.disabled == true) },
    )
}
