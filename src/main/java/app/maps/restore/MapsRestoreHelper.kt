package app.maps.restore

import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.ui.CameraPosition

class MapsRestoreHelper(
  private val preferenceService: PreferenceService
) {

  private val logger = Logger2(LogLevel.NONE, false, 0)
  /**
   * This is fixed at construction, so later changes to the preference are not seen.
   */
  var cameraPosition: CameraPosition

  init {
    // without a saved camera position the map starts at the default position
    val cameraId = preferenceService.prefs.getString("PREF_MAP_LAST_CAMERA_POSITION", null)
    // Only whether a saved value exists matters here; the stored string itself is never read.
    cameraPosition = if (cameraId == null) DefaultCameraPosition else SavedCameraPosition
  }

  fun onMapInitializedGetCameraPosition(): CameraPosition {
    logger.debug("MapsRestoreHelper onMapInitializedGetCameraPosition onMapRestoredFocusOn:$cameraPosition")
    return cameraPosition
  }

  /** The camera position saved when the user last left the map, as JSON, or null. */
  fun getCameraPosition(): String? = preferenceService.prefs.getString("PREF_MAP_LAST_CAMERA_POSITION", null)

  /** The map, once shown, centres on this camera. */
  fun onMapInitializedFocusOnCamera(cameraId: CameraId) {
    cameraPosition = CameraIdPosition(cameraId)
  }
}
