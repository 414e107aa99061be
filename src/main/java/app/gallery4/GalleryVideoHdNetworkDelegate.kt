/*
 * Queries and requests HD versions of a camera photo or video through a PhotoVideoService obtained
 * from an ApiProvider flow. Collection of that flow starts in the constructor on a GlobalScope IO
 * coroutine. Each public call first polls until the service exists and then maps the response.
 * Status lookups yield a request data object, and HD requests yield an HdRequestStatus.
 */
package app.gallery4

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.gallery.network.HdRequestStatus
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dalritor.applink.gallery.data.HdPhotoRequestDO

class GalleryVideoHdNetworkDelegate(apiProvider: ApiProvider) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Set only by the init collector and replaced on each later emission; waitForApi checks its
     * initialization state before any call uses it.
     */
    private lateinit var galleryVideoHdApi: PhotoVideoService

    init {
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect { apiServiceList ->
                galleryVideoHdApi = apiServiceList.create(PhotoVideoService::class.java)
            }
        }
    }

    // Suspends until the provider flow has delivered the API service.
    suspend fun waitForApi() {
        // Polls every 16 ms with no timeout, so a caller stays suspended for as long as the flow
        // has not emitted; cancelling the calling coroutine ends the wait at delay.
        while (!::galleryVideoHdApi.isInitialized) {
            delay(16)
        }
    }

    suspend fun getHdStatus(
        cameraId: CameraId,
        photoId: PhotoId
    ): HdPhotoRequestDO {
        logger.debug("GalleryVideoHdNetworkDelegate getVideoHdRequestStatus() cameraId:${cameraId.value} photoId:${photoId.value}")

        waitForApi()

        return try {
            val response = galleryVideoHdApi.fetchPhotoVideo(
                cameraId = cameraId.value,
                photoId = photoId.value
            )
            logger.debug("GalleryVideoHdNetworkDelegate getVideoHdRequestStatus() response:${response}")

            // A null body makes !! throw, and that exception is caught below along with network
            // and parsing errors, so failures of the call do not propagate to the caller.
            response.body()!!
        } catch (e: Exception) {
            logger.error("GalleryVideoHdNetworkDelegate getVideoHdRequestStatus() error:$e", e)
            // The fallback is a request object built from two empty strings, which callers receive
            // in place of an error signal.
            HdPhotoRequestDO("", "")
        }
    }

    suspend fun requestHd(
        cameraId: CameraId,
        photoId: PhotoId
    ): HdRequestStatus {
        logger.debug("GalleryVideoHdNetworkDelegate requestFullHd() cameraId:${cameraId} photoId:${photoId} START")

        waitForApi()

        val result = try {
            val response = galleryVideoHdApi.uploadPhotoVideo(cameraId.value, photoId.value)
            // Checks run in order: any 2xx is success, exactly 400 means the photo is not
            // available in HD, and any other code, for example 404 or 500, is a general error.
            when {
                response.isSuccessful -> HdRequestStatus.REQUEST_HD_SUCCESS
                response.code() == 400 -> HdRequestStatus.PHOTO_NOT_AVAILABLE_IN_HD
                else -> HdRequestStatus.REQUEST_HD_GENERAL_ERROR
            }
        } catch (e: Exception) {
            // Thrown exceptions, including network failures, map to the same general error as
            // unexpected status codes.
            AccountHelpers.logErrorWithCause("GalleryVideoHdNetworkDelegate requestFullHd() error:", e, logger, e)
            HdRequestStatus.REQUEST_HD_GENERAL_ERROR
        }

        logger.debug("GalleryVideoHdNetworkDelegate requestFullHd() END result:$result")

        return result
    }

}
