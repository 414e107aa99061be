/*
 * Reacts to photos being shown in a fragment's viewer by refreshing their HD status from the
 * gallery repository. onPhotoShown remembers the last item. For a new photo or a changed status
 * that is ERROR, it shows a loading overlay, refreshes off the main thread and then shows one of
 * two dialogs. Pending photos are refreshed at most once per 10 seconds through
 * pendingRequestTimes, which the load-event observer started in init also writes. All coroutines
 * run in the fragment's view lifecycle scope, so they are cancelled with the view.
 */
package app.photo.save

import androidx.appcompat.app.AlertDialog.Builder
import androidx.fragment.app.Fragment
import clock.TimeProvider
import app.gallery.viewer.FullHdPhotoAlertHelper
import app.gallery.viewer.FullHdPhotoNotAvailableDialogHelper
import gallery.GalleryRepository
import app.photoviewer.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import app.camera.banner.LoadingOverlayHelper
import app.gallery3.DownloadStatus
import app.settings.ui.addOnCreateObserver
import androidx.lifecycle.lifecycleScope
import java.time.ZonedDateTime

class PhotoViewHdStatusHelper(
    val fragment: Fragment,
    val timeService: TimeProvider,
    val galleryRepository: GalleryRepository,
    val fullHdPhotoNotAvailableDialogHelper: FullHdPhotoNotAvailableDialogHelper,
    val fullHdPhotoErrorDialogHelper: FullHdPhotoAlertHelper,
    val baseLoadingOverlayHelper: LoadingOverlayHelper
) {
    /** The fragment whose view lifecycle runs this helper's observers. */
    val lifecycleOwner: Fragment get() = fragment

    var currentItem: PhotoItem? = null
    /**
     * Holds the last time a refresh was requested, or a load event showed the photo pending, keyed
     * by photo id; entries are only added or overwritten, never removed.
     */
    val pendingRequestTimes: HashMap<PhotoId, ZonedDateTime> = hashMapOf()
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        addOnCreateObserver({
            // Collection runs in the view lifecycle scope, so it stops when the fragment's view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch { HdStatusObserverLambda(this@PhotoViewHdStatusHelper).invoke() }
        }, fragment)
    }

    fun onPhotoShown(item: PhotoItem) {
        val referenceFor = currentItem
        val photoReference = referenceFor?.photoId
        val photoId = item.photoId
        val samePhoto = photoReference == photoId
        val hdStatus = item.hdStatus
        // True only when the same photo is shown again with an unchanged status; a null
        // currentItem gives false. E.g. photo A shown in ERROR twice refreshes once, but A going
        // from PENDING to ERROR refreshes again.
        val hdStatusSame = samePhoto && referenceFor?.hdStatus == hdStatus
        val cameraId = item.cameraId
        val toString = cameraId.toString()
        logger.debug("PhotoViewHdStatusHelper onPhotoShown cameraId:$toString photoId:$photoId hdStatus:$hdStatus hdStatusSame:$hdStatusSame")

        if (!hdStatusSame) {
            this.currentItem = item
            if (hdStatus == DownloadStatus.ERROR) {
                this.baseLoadingOverlayHelper.showLoading()
                val viewLifecycleScope = this.fragment.viewLifecycleOwner.lifecycleScope
                viewLifecycleScope.launch(Dispatchers.IO) {
                    val status = galleryRepository.refreshHdStatusAndCameraPhotoData(item.cameraId, item.photoId)
                    val safeStatus = status
                    if (safeStatus != null) {
                        withContext(Dispatchers.Main) {
                            baseLoadingOverlayHelper.hideLoading()
                            // NOT_AVAILABLE gets its own dialog; every other non-null status shows
                            // the generic error dialog built from the error helper's activity and
                            // strings.
                            if (safeStatus == DownloadStatus.NOT_AVAILABLE) {
                                fullHdPhotoNotAvailableDialogHelper.showNotAvailableDialog()
                            } else {
                                val errorDialogHelper = fullHdPhotoErrorDialogHelper
                                val builder = Builder(errorDialogHelper.activity, 2132017169)
                                val stringProvider = errorDialogHelper.stringProvider
                                builder.setTitle(stringProvider.getString2(2131952788))
                                builder.setMessage(stringProvider.getString2(2131952787))
                                builder.setPositiveButton(stringProvider.getString2(2131952786), null)
                                builder.create()
                                builder.show()
                            }
                        }
                    }
                }
            }

        }

        // A pending HD state is refreshed at most once every 10 seconds per photo
        if (hdStatus == DownloadStatus.PENDING) {
            val stepReference = pendingRequestTimes.get(photoId)
            // The comparison is strict: if stamped at 0 s, a show at exactly 10 s does not
            // refresh, while one at 11 s does.
            if (stepReference == null || stepReference.plusSeconds(10).isBefore(timeService.now2())) {
                // The time is stored before launching, so shows arriving while the refresh runs
                // are skipped.
                pendingRequestTimes.put(photoId, timeService.now2())

                val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                lifecycleScope.launch(Dispatchers.IO) {
                    logger.debug("PhotoViewHdStatusHelper onPhotoWithHdPendingShownRefreshHdStateIfThresholdExpired ")
                    galleryRepository.refreshHdStatusAndCameraPhotoData(item.cameraId, item.photoId)
                }
            }
        }
    }
}
