package app.gallery.viewer

import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.SnackbarHelper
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

class PhotoViewerPresenter(
    activity : BaseActivity,
    private val fragment : GalleryFragment2,
    val galleryRepository : GalleryRepository,
    private val baseSnackbarHelper : SnackbarHelper,
    private val baseLoadingOverlayHelper : LoadingOverlayHelper
) {
    /**
     * The binding is delegated to the activity, so it is read from the activity's views rather
     * than from the fragment's.
     */
    val binding : PhotoviewerIncludeBinding by activity.viewBindingProperty(PhotoviewerIncludeBinding::bind)

    internal val state = Logger2(LogLevel.NONE, false, 0)

    /** The overlay and snackbar helpers under the names the HD video request reads. */
    val loadingOverlayHelper: LoadingOverlayHelper get() = baseLoadingOverlayHelper
    val snackbarHelper: SnackbarHelper get() = baseSnackbarHelper
    /** The tab whose photos reload after a granted HD request. */
    val photoViewer: GalleryFragment2 get() = fragment

    /** Asks for the HD version of a video under the loading overlay (loadPhotoviewerMenu shows the outcome). */
    fun requestHdVideo(cameraId: CameraId, videoId: PhotoId) {
        baseLoadingOverlayHelper.showLoading()
        fragment.viewLifecycleScope().launch(Dispatchers.IO) { loadPhotoviewerMenu(cameraId, videoId) }
    }

}
