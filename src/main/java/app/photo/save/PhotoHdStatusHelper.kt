package app.photo.save

import androidx.fragment.app.Fragment
import app.gallery3.DownloadStatus
import app.logging.LogLevel
import app.logging.Logger2
import app.model.PhotoId
import app.photoviewer.PhotoItem
import app.settings.ui.addOnCreateObserver
import app.settings.ui.viewLifecycleScope
import clock.TimeProvider
import gallery.GalleryRepository
import java.time.ZonedDateTime
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoHdStatusHelper(
    private val fragment: Fragment,
    val timeService: TimeProvider,
    val galleryRepository: GalleryRepository,
) {

    /** The fragment whose view lifecycle runs this helper's observers. */
    val lifecycleOwner: Fragment get() = fragment
    /**
     * Last refresh time per photo, cleared on every fragment create, so the first pending show
     * after recreation always refreshes.
     */
    val shownTimes = HashMap<PhotoId, ZonedDateTime>()
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        addOnCreateObserver(
            { shownTimes.clear() },
            fragment
        )
        // The HD video status observer runs in the view lifecycle scope, as the photo helper's does.
        addOnCreateObserver({
            fragment.viewLifecycleScope().launch { VideoHdStatusObserverLambda(this@PhotoHdStatusHelper).invoke() }
        }, fragment)
    }

    /**
     * Refreshes the HD video status of an item whose HD video failed; [onDone] gets the new status on
     * the main thread (VideoHdErrorRefreshLambda), and nothing is called when none comes back.
     */
    fun refreshHdPhotoViewer(item: PhotoItem, onDone: (DownloadStatus) -> Unit) {
        fragment.viewLifecycleScope().launch(Dispatchers.IO) { VideoHdErrorRefreshLambda(this@PhotoHdStatusHelper, item, onDone).invoke() }
    }

    /** The page listener's name for [onPhotoShown]. */
    fun updateHdVideoStatus(item: PhotoItem) = onPhotoShown(item)

    fun onPhotoShown(item: PhotoItem) {
        // Throws if the item has no photo id; the refresh call below passes item.photoId, relying
        // on this check.
        val photoId = item.photoId!!
        logger.debug(
            "PhotoViewerHdVideoStatusHelper onPhotoShown cameraId:${item.cameraId} photoId:${photoId} " +
                    "hdStatus:${item.hdStatus} hdStatusSame:false"
        )
        // A pending HD status is refreshed again only once the threshold since the last refresh has passed
        if (item.hdVideoStatus == DownloadStatus.PENDING) {
            val last: ZonedDateTime? = shownTimes[photoId]
            // Refresh when never refreshed or more than 10 s have passed, e.g. last at t, shown at
            // t+11 s refreshes, at t+5 s skips.
            if (last == null || last.plusSeconds(10L).isBefore(timeService.now2())) {
                // Stored before launching, so shows within 10 s start no second refresh even while
                // the first is running.
                shownTimes[photoId] = timeService.now2()
                fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                    logger.debug("PhotoViewerHdVideoStatusHelper onVideoWithHdPendingShownRefreshHdStateIfThresholdExpired ")
                    galleryRepository.refreshHdVideoStatusAndCameraPhotoData(item.cameraId, item.photoId)
                }
            }
        }
    }
}
