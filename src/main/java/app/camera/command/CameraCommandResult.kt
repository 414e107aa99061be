/*
 * Holds one command's name, label and set and disabled flags, all nullable.
 */
package app.camera.command

data class CameraCommandResult internal constructor(
        val name: String?,
        val label: String?,
        val isSet: Boolean?,
        val isDisabled: Boolean?
)
