package app.settings.ui

import app.model.CameraId

/**
 * For a value of "42" this yields "camera/settings/42". The value is appended unchanged.
 */
public fun CameraId.cameraSettingsPath(): String {
  return "camera/settings/" + value
}
