/*
 * Builds a camera's settings path from a fixed prefix and its id value.
 */
package app.settings.ui

import app.model.CameraId

object CameraSettingsPaths {
  @JvmStatic
  public fun cameraSettingsPath(cameraId: CameraId): String {
    return "camera/settings/" + cameraId.value
  }
}
