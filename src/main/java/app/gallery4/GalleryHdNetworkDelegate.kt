/*
 * Wraps the GalleryHdApi calls for HD requests, HD status and single-photo fetches, turning
 * Retrofit responses and exceptions into values the caller can use without catching. The API
 * instance is built in a background coroutine that collects the provider's service flow and
 * replaces the instance on each emission, so each call uses the latest service. Every method
 * catches all exceptions. Only getCameraPhoto also reports connectivity failures to
 * ConnectivityState.
 */
package app.gallery4

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.gallery.network.HdRequestStatus
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import app.settings.ui.ApiCallErrorMapper
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.gallery.data.GalleryPhotoDO
import dalritor.applink.gallery.data.HdPhotoRequestDO

class GalleryHdNetworkDelegate(apiProvider: ApiProvider,
                               private val connectivityState: ConnectivityState
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Assigned only by the collector in init. A call made before the first emission throws
     * UninitializedPropertyAccessException inside the method's try, and the catch turns it into
     * that method's error result.
     */
    private lateinit var galleryHdApi: GalleryHdApi

    init {
        // Rebuilds the API whenever the provider publishes a new service instance
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect {
                // The label names the delegate explicitly, because the launch block's implicit
                // receiver is the CoroutineScope.
                this@GalleryHdNetworkDelegate.galleryHdApi = it.create(GalleryHdApi::class.java)
            }
        }
    }

    /**
     * Maps the reply code to a status: 200 gives success and 400 gives not available in HD. Any
     * other code, e.g. 201 or 500, gives a general error, and so does any thrown exception.
     */
    public suspend fun requestHd(cameraId: CameraId, photoId: PhotoId): HdRequestStatus {
        logger.debug("GalleryHdNetworkDelegate requestFullHdSync() cameraId:" + cameraId + " photoId:" + photoId + " START")
        // The try is an expression assigned to result, so the END log below runs on both the
        // success path and the failure path.
        val result: HdRequestStatus = try {
            val response = galleryHdApi.requestHdPhoto(cameraId.value, photoId.value)
            when(response.code()) {
                200 -> {
                    HdRequestStatus.REQUEST_HD_SUCCESS
                }
                400 -> {
                    HdRequestStatus.PHOTO_NOT_AVAILABLE_IN_HD
                }
                else -> {
                    HdRequestStatus.REQUEST_HD_GENERAL_ERROR
                }
            }
        } catch (exception: Exception) {
            AccountHelpers.logErrorWithCause("GalleryHdNetworkDelegate requestFullHdSync() error:", exception, logger, exception)
            HdRequestStatus.REQUEST_HD_GENERAL_ERROR
        }
        logger.debug("GalleryHdNetworkDelegate requestFullHdSync() END result:" + result)
        return result
    }

    /**
     * Does not check the status code. A non-2xx reply has a null body, so the !! throws and the
     * catch returns the same fallback object as a network failure. Callers cannot tell these cases
     * apart.
     */
    public suspend fun getHdStatus(cameraId: CameraId, photoId: PhotoId): HdPhotoRequestDO {
        logger.debug("GalleryHdNetworkDelegate getPhotoHdRequestStatusSync() cameraId:" + cameraId.value + " photoId:" + photoId.value)
        return try {
            val response = galleryHdApi.getHdPhotoStatus(cameraId.value, photoId.value)
            logger.debug("GalleryHdNetworkDelegate getPhotoHdRequestStatusSync() response:" + response)
            response.body()!!
        } catch (exception: Exception) {
            logger.error("GalleryHdNetworkDelegate getPhotoHdRequestStatusSync() error:" + exception, exception)
            HdPhotoRequestDO("","")
        }
    }

    /**
     * The success payload is nullable because a 2xx reply may carry no body. A non-2xx reply
     * becomes ApiCallGeneralError without consulting the mapper.
     */
    public suspend fun getCameraPhoto(cameraId: CameraId, photoId: PhotoId): ApiCallResult<GalleryPhotoDO?> {
        logger.debug("GalleryHdNetworkDelegate getCameraPhoto() cameraId:" + cameraId.value + " photoId:" + photoId.value)
        return try {
            val result: Response<GalleryPhotoDO> = galleryHdApi.getPhoto(cameraId.value, photoId.value)
            logger.debug("GalleryHdNetworkDelegate getCameraPhoto() response:" + result)
            if(result.isSuccessful()) {
                ApiCallSuccess(result.body())
            } else {
                ApiCallGeneralError<GalleryPhotoDO?>()
            }
        } catch (exception: Exception) {
            AccountHelpers.logErrorWithCause("GalleryHdNetworkDelegate getCameraPhoto() error:", exception, logger, exception)
            // Only these two exception types notify the connectivity state. Other exceptions are
            // just logged and mapped.
            if(exception is NoConnectivityException || exception is ServerConnectivityException) {
                connectivityState.onServerConnectionError()
            }
            // Leaves the choice of error result to ApiCallErrorMapper, based on the caught
            // exception.
            ApiCallErrorMapper.map(exception)
        }
    }
}
