/*
 * Adapts ViewOnMapHelper for the photo viewer by sending its two navigation hooks to a
 * GalleryNavigationDelegate. Camera settings go to the delegate's click handler and the map action
 * goes to its long-click handler. It also exposes the camera list repository and the activity as a
 * Context. openCamera reuses the settings route with the camera's id.
 */
package app.photo.save

import app.cameralist.ViewOnMapHelper
import android.content.Context
import app.base.BaseActivity
import app.camera.CameraModel
import app.cameralist.controller.CameraListRepository
import app.locale.StringProvider
import app.maps.repository.UserMarkerRepository
import app.model.CameraId
import gallery.GalleryNavigationDelegate

class PhotoViewerLocationHelper(
    userMarkerRepository: UserMarkerRepository,
    private val activity: BaseActivity,
    stringProvider: StringProvider,
    private val cameraListRepository: CameraListRepository,
    private val galleryNavigationDelegate: GalleryNavigationDelegate
) : ViewOnMapHelper(
    stringProvider,
    userMarkerRepository
) {

    override fun goToCameraSettings(id: CameraId) {
        galleryNavigationDelegate.onCameraClicked(id)
    }

    override fun goToCameraOnMap(cameraId: CameraId) {
        // The map request reaches the delegate as a long click, so the delegate can tell it apart
        // from the settings route above.
        galleryNavigationDelegate.onCameraLongClicked(cameraId)
    }

    /** The camera list and context that the page's location row reads. */
    val cameraRepository: CameraListRepository get() = cameraListRepository
    val context: Context get() = activity

    /** Opens the photo's camera, as a click on a camera does. */
    fun openCamera(context: Context, camera: CameraModel) {
        goToCameraSettings(camera.id)
    }
}
