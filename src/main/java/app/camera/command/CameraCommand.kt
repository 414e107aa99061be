package app.camera.command

/**
 * isSet and disabled are independent flags, so both may be true at once.
 */
data class CameraCommand (
                          // Name of the Command to display
                          val name: String,
                          // Label of the Command to display
                          val label: String?,
                          // true if the Command is enabled.
                          val isSet: Boolean,
                          // true if the Command is disabled.
                          val disabled: Boolean,
) {
    /** The value sent to the camera for this command. */
    val value: String get() = name

    val isDisabled: Boolean get() = disabled

    /** The form lists only the commands that the camera offers, so none of them is hidden. */
    val isHidden: Boolean get() = false
}
