/*
 * Owns the photo viewer menu's HD request flow and the helpers it needs. requestHdPhoto shows the
 * loading overlay, then starts LoadPhotoviewerContentAction in the fragment's view lifecycle scope
 * on Dispatchers.IO. The action reads this controller's internal repository, helpers and binding
 * to fetch the photo and report the result on the main thread. The overlay shown here is hidden by
 * the action, so the two calls pair up.
 */
package app.photoviewer2

import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.SnackbarHelper
import app.gallery.viewer.FullHdIncompatibleCameraDialogHelper
import app.gallery5.GalleryFragment2
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.ui.viewBindingProperty
import gallery.GalleryRepository
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

class PhotoviewerMenuController(activity: BaseActivity,
                                private val fragment: GalleryFragment2,
                                internal val galleryRepository: GalleryRepository,
                                internal val fullHdIncompatibleCameraDialogHelper: FullHdIncompatibleCameraDialogHelper,
                                internal val baseSnackbarHelper: SnackbarHelper,
                                internal val baseLoadingOverlayHelper: LoadingOverlayHelper) {

    /**
     * Bound from the activity's views with PhotoviewerIncludeBinding::bind; the action anchors its
     * snackbars to this binding's coordinator layout and container.
     */
    internal val binding: PhotoviewerIncludeBinding by activity.viewBindingProperty(PhotoviewerIncludeBinding::bind)
    private val state: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /** Asks for the HD version of a photo under the loading overlay (LoadPhotoviewerContentAction shows the outcome). */
    fun requestHdPhoto(cameraId: CameraId, photoId: PhotoId) {
        baseLoadingOverlayHelper.showLoading()
        fragment.viewLifecycleScope().launch(Dispatchers.IO) { LoadPhotoviewerContentAction(this@PhotoviewerMenuController, cameraId, photoId)() }
    }

}
