package app.camera.command

/**
 * Both fields are nullable, so absence differs from false or an empty list.
 */
data class CameraCommandsForm internal constructor(
        // is the Settings Commands request is waiting for a response
        val isPendingRequest: Boolean?,
        // the list of Settings Commands
        val commands : ArrayList<CameraCommand>?
)
