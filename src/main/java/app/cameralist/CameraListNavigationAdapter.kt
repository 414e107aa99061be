/*
 * Routes camera list navigation to a HomeActivityDirector. A settings request calls
 * fromCameraStatusToCameraSettings, and an on-map request opens showPhotoViewer. The delegate is
 * cast on every call and throws ClassCastException if it is another type.
 */
package app.cameralist

import home.HomeActivityDirector
import app.cameralist.controller.CameraListNavigationDelegate
import app.locale.StringProvider
import app.maps.repository.UserMarkerRepository
import app.model.CameraId

class CameraListNavigationAdapter(
    stringProvider: StringProvider, userMarkerRepository: UserMarkerRepository,
    private val cameraListNavigationDelegate: CameraListNavigationDelegate,
) : ViewOnMapHelper(
    stringProvider, userMarkerRepository
) {
    override fun goToCameraSettings(id: CameraId) {
        (cameraListNavigationDelegate as HomeActivityDirector).fromCameraStatusToCameraSettings(id)
    }
    override fun goToCameraOnMap(cameraId: CameraId) {
        (cameraListNavigationDelegate as HomeActivityDirector).showPhotoViewer(cameraId)
    }
}
