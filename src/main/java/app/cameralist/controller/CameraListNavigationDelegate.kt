package app.cameralist.controller

import androidx.fragment.app.Fragment
import app.camera.CameraModel
import app.model.CameraId

/**
 * Where the camera list, a camera's screens and the map send the user: a camera's gallery, status,
 * settings, plans, alerts and sharing, the list's filter, and the list's refresh. The home
 * activity's director implements it.
 */
interface CameraListNavigationDelegate {
    /** Re-reads the display settings (free-trial pill and banners) of the home screen. */
    fun refreshDisplaySettings()

    fun refresh()

    fun showOwnedCameraGallery(cameraId: CameraId)

    /** The gallery of a camera shared with the user by [userId]. */
    fun showZalmeVexGallery(cameraId: CameraId, userId: String?)

    fun fromCameraStatusToCameraSettings(cameraId: CameraId)

    fun showCameraListFilterModal(fragment: Fragment)

    fun gotoAlerts(cameraId: CameraId)

    fun gotoCameraSharing(cameraId: CameraId)

    fun cameraListItemStatusClicked(cameraModel: CameraModel, isShared: Boolean)

    fun cameraListItemGalleryClicked(cameraModel: CameraModel, isShared: Boolean)

    fun cameraListItemPlansClicked(cameraModel: CameraModel, isShared: Boolean)

    fun cameraListItemSettingsClicked(cameraModel: CameraModel, isShared: Boolean)
}
