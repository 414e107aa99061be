package selection

/** The duration chosen in the settings form's duration picker: hours and minutes. */
data class CameraSettingsFormSelection(val hour: Int, val minute: Int)
