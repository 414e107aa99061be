/*
 * Sends the gallery's photo requests to the server: listing photos, deleting by time range and
 * filter or by id, and adding or removing favorites. Each public method first suspends in awaitApi
 * until galleryApi has been assigned, then calls it and turns the HTTP response or the thrown
 * exception into a result object for the caller. Listing returns NetworkResult, deletion returns
 * AsyncResult, and favorites return ApiCallResult. On NoConnectivityException or
 * ServerConnectivityException, the list and favorite calls also report to the shared
 * connectivityState. The private builders turn a GalleryFilter into the request objects that are
 * sent.
 */
package app.gallery4

import app.account.AccountHelpers
import dalritor.applink.base.network.data.ApiCallResult
import app.account.result.AsyncResult
import app.account.result.EmptyResult
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.banner.DateStringHelper
import app.gallery.model.GalleryFilter
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import app.settings.ui.ApiCallErrorMapper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.HttpURLConnection
import java.time.ZonedDateTime
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.applink.base.network.data.ApiCallResult.ApiCallSuccess
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.gallery.data.GalleryDeleteDO
import dalritor.applink.gallery.data.GalleryDeleteListDO
import dalritor.applink.gallery.data.GalleryDeletePhotoResponseDO
import dalritor.applink.gallery.data.GalleryRequestDO

/**
 * The delegate can be built before galleryApi is ready; every request method waits for it, so
 * callers may invoke them right after construction.
 */
class GalleryPhotoNetworkDelegate(
    apiProvider: ApiProvider,
    private val dateStringHelper: DateStringHelper,
    private val connectivityState: ConnectivityState,
) {

    /**
     * Built with LogLevel.NONE, so the debug and error calls below may produce no output depending
     * on how Logger2 treats that level.
     */
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * This class never assigns the field itself; it is public and lateinit so that it can be set
     * from outside, and awaitApi polls isInitialized before any use.
     */
    lateinit var galleryApi: GalleryApi

    init {
        // Runs on the IO dispatcher in GlobalScope, so it is not tied to this object's lifetime
        // and the constructor returns without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            GalleryDelegateSessionCollector(apiProvider, this@GalleryPhotoNetworkDelegate).updateSession()
        }
    }

    /**
     * The sharedAccount flag picks between the shared-photos and own-photos endpoints, which both
     * take the same request built from the filter.
     */
    suspend fun loadPhotos(
        filter: GalleryFilter,
        sharedAccount: Boolean,
    ): NetworkResult<*> {
        logger.debug("GalleryPhotoNetworkDelegate shared: $sharedAccount getPhotoList() dateEnd:${filter.endDate} galleryFilter: $filter")

        // If api is not initialized wait for it
        awaitApi()

        return try {
            val galleryRequestDO = buildGalleryRequest(filter)

            val response = if (sharedAccount) {
                galleryApi.getSharedPhotos(galleryRequestDO)
            } else {
                galleryApi.getPhotos(galleryRequestDO)
            }
            logger.debug("GalleryPhotoNetworkDelegate shared: $sharedAccount getPhotoList() response:${response.body()}")
            // Only a successful status yields success data; a 400 or 401 becomes ERROR_HTTP with
            // the server's message, and any other status becomes CONNECTION_FAIL.
            if (response.raw().isSuccessful) {
                NetworkSuccessData(response.body()!!)
            } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                logger.debug("GalleryPhotoNetworkDelegate shared: $sharedAccount getPhotoList()  response error:${response.errorBody()}")
                val error = response.errorBody()?.string()
                // The message is read from the "error" key of a JSON error body: {"error":"bad
                // date"} gives "bad date", while a missing body, non-JSON text or a missing key
                // gives "".
                val message = try {
                    if (error != null) JSONObject(error).getString("error") else ""
                } catch (e: Exception) {
                    ""
                }
                NetworkErrorData<Nothing>(ErrorType.ERROR_HTTP, message)
            } else {
                NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
            }
        } catch (e: Exception) {
            AccountHelpers.logErrorWithCause("GalleryPhotoNetworkDelegate getPhotoList() error:", e, logger, e)
            // Exceptions are sorted by type: connectivity exceptions also notify
            // connectivityState, Moshi parse errors map to INVALID_JSON, and everything else
            // becomes CONNECTION_FAIL.
            when (e) {
                // On connection error notify connectivityState
                is NoConnectivityException,
                is ServerConnectivityException,
                -> {
                    connectivityState.onServerConnectionError()
                    NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
                }
                is JsonEncodingException,
                is JsonDataException,
                -> {
                    NetworkErrorData<Nothing>(ErrorType.INVALID_JSON, null)
                }
                else -> {
                    NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
                }
            }
        }
    }

    /**
     * Deletes every photo between startTime and endTime that matches the filter. Unlike
     * loadPhotos, failures here do not notify connectivityState; the exception is returned to the
     * caller inside the AsyncResult.
     */
    suspend fun deleteByTimeAndFilter(
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        galleryFilter: GalleryFilter,
    ): AsyncResult<GalleryDeletePhotoResponseDO> {
        logger.debug("GalleryPhotoNetworkDelegate deleteByTimeAndFilterPhotos() dateStart:$startTime dateEnd:$endTime galleryFilter: $galleryFilter")

        // If api is not initialized wait for it
        awaitApi()

        return try {
            val deleteDo = buildDeleteRequest(startTime, endTime, galleryFilter)
            val response = galleryApi.deleteAllPhotos(deleteDo)
            logger.debug("GalleryPhotoNetworkDelegate deleteByTimeAndFilterPhotos() response:$response")
            if (response.raw().isSuccessful) {
                val body = response.body()
                logger.debug("GalleryPhotoNetworkDelegate deleteByTimeAndFilterPhotos() body:$body")
                // The body may be null even on success; the result then carries neither data nor
                // an error.
                AsyncResult(body, null)
            } else {
                // Any unsuccessful status, whatever its code, becomes the same generic
                // RuntimeException, so the caller cannot see the status code.
                AsyncResult(
                    null, RuntimeException(
                        "GalleryPhotoNetworkDelegate deleteByTimeAndFilterPhotos - Could not delete photos",
                    ),
                )
            }
        } catch (e: Exception) {
            logger.error("GalleryPhotoNetworkDelegate deleteByTimeAndFilterPhotos() error:$e", e)
            AsyncResult(null, e)
        }
    }

    /**
     * Deletes the given photo ids for one camera. An empty list is still sent as a request with no
     * ids.
     */
    suspend fun deletePhotos(
        cameraId: CameraId,
        photoIds: List<PhotoId>,
    ): AsyncResult<GalleryDeletePhotoResponseDO> {
        logger.debug("GalleryNetworkService deleteCameraPhotos() cameraId:$cameraId photoIds:$photoIds")

        // If api is not initialized wait for it
        awaitApi()

        return try {
            // The typed ids are unwrapped to their raw values because the request object holds
            // plain values.
            val gdldo = GalleryDeleteListDO(photoIds = photoIds.map { photoId -> photoId.value })
            val response = galleryApi.deletePhotos(cameraId.value, gdldo)
            logger.debug("GalleryNetworkService deleteCameraPhotos() response:$response")
            if (response.raw().isSuccessful) {
                val body = response.body()
                logger.debug("GalleryPhotoNetworkDelegate deleteCameraPhotos body:$body")
                AsyncResult(body, null)
            } else {
                AsyncResult(
                    null, RuntimeException(
                        "GalleryPhotoNetworkDelegate deleteCameraPhotos - Could not delete photos",
                    ),
                )
            }
        } catch (e: Exception) {
            logger.error("GalleryNetworkService deleteCameraPhotos() error:$e", e)
            AsyncResult(null, e)
        }
    }

    /**
     * Marks one photo of a camera as a favorite. The endpoint takes an array of ids, so the single
     * id is wrapped in a one-element array.
     */
    suspend fun addFavorite(
        cameraId: CameraId,
        photoId: PhotoId,
    ): ApiCallResult<*> {
        logger.debug("GalleryPhotoNetworkDelegate addToFavorites() cameraId:$cameraId photoId:$photoId")

        // If api is not initialized wait for it
        awaitApi()

        // Returned for any unsuccessful status code; exceptions are mapped separately by
        // ApiCallErrorMapper.
        val errorResult = ApiCallGeneralError<Any>()

        return try {
            val response = galleryApi.addFavorites(cameraId.value, arrayOf(photoId.value))
            logger.debug("GalleryPhotoNetworkDelegate addToFavorites() cameraId:$cameraId photoId:$photoId DONE response:$response")
            if (response.raw().isSuccessful) {
                ApiCallSuccess(EmptyResult)
            } else {
                errorResult
            }
        } catch (e: Exception) {
            AccountHelpers.logErrorWithCause("GalleryPhotoNetworkDelegate addToFavorites() error:", e, logger, e)

            when (e) {
                // On connection error notify connectivityState
                is NoConnectivityException,
                is ServerConnectivityException,
                -> {
                    connectivityState.onServerConnectionError()
                }
                else -> {
                    // Do nothing
                }
            }

            // After the connectivity notice, the exception itself still decides the returned error
            // type through the mapper.
            ApiCallErrorMapper.map<Any>(e)
        }
    }

    /**
     * Mirrors addFavorite: same waiting, status handling and error mapping, but it calls the
     * remove endpoint.
     */
    suspend fun removeFavorite(
        cameraId: CameraId,
        photoId: PhotoId,
    ): ApiCallResult<*> {
        logger.debug("GalleryPhotoNetworkDelegate removeFromFavorites() cameraId:$cameraId photoId:$photoId")

        // If api is not initialized wait for it
        awaitApi()

        val errorResult = ApiCallGeneralError<Any>()

        return try {
            val response = galleryApi.removeFavorites(cameraId.value, arrayOf(photoId.value))
            logger.debug("GalleryPhotoNetworkDelegate removeFromFavorites() cameraId:$cameraId photoId:$photoId DONE response:$response")
            if (response.raw().isSuccessful) {
                ApiCallSuccess(EmptyResult)
            } else {
                errorResult
            }
        } catch (e: Exception) {
            AccountHelpers.logErrorWithCause("GalleryPhotoNetworkDelegate removeFromFavorites() error:", e, logger, e)

            when (e) {
                // On connection error notify connectivityState
                is NoConnectivityException,
                is ServerConnectivityException,
                -> {
                    connectivityState.onServerConnectionError()
                }
                else -> {
                    // Do nothing
                }
            }

            ApiCallErrorMapper.map<Any>(e)
        }
    }

    /**
     * Polls every 16 ms and suspends rather than blocks. If galleryApi becomes set 40 ms after the
     * call, checks run near 0, 16, 32 and 48 ms, and the method returns after about 48 ms. If the
     * field is never set, the loop never ends.
     */
    private suspend fun awaitApi() {
        while (!this::galleryApi.isInitialized) {
            delay(16)
        }
    }

    /**
     * Copies the filter into a list request. Either date may be null, which is passed on as a null
     * string, and the page size of 100 and the true flag are fixed.
     */
    private fun buildGalleryRequest(filter: GalleryFilter): GalleryRequestDO {
        val dateStart = filter.startDate?.let { DateStringHelper.toIsoUtcString(it) }
        val dateEnd = filter.endDate?.let { DateStringHelper.toIsoUtcString(it) }
        val isFavorite = filter.isFavoritesFilterEnabled
        val isFullHd = filter.isFullHdFilterEnabled
        val cameraIds = filter.cameraFilters.map { it.value }
        // Species, media-type and time-of-day filters are merged into one tag list in that order.
        // For example, species [a, b], media [video] and time [night] give [a, b, video, night].
        val tags = filter.speciesFilters.map { it.value }.toList() +
            filter.mediaTypesFilters.toList() +
            filter.dayOfTimeFilters.toList()
        // Custom tags go in their own list and are not merged with the other tags.
        val customTagIds = filter.customTagsFilters.map { it.value }.toList()

        return GalleryRequestDO(
            dateStart,
            dateEnd,
            100,
            true,
            isFavorite,
            isFullHd,
            cameraIds,
            tags,
            customTagIds,
        )
    }

    /**
     * Builds the deletion request. Both dates are required here, unlike the list request, and
     * custom tags are not included in it.
     */
    private fun buildDeleteRequest(
        dateStart: ZonedDateTime,
        dateEnd: ZonedDateTime,
        galleryFilter: GalleryFilter,
    ): GalleryDeleteDO {
        val utcDateStart = DateStringHelper.toIsoUtcString(dateStart)
        val utcDateEnd = DateStringHelper.toIsoUtcString(dateEnd)

        val isFavoriteFilterEnabled = galleryFilter.isFavoritesFilterEnabled
        val isFullHdFilterEnabled = galleryFilter.isFullHdFilterEnabled
        val cameraFilters = galleryFilter.cameraFilters.map { it.value }
        val tagsFilters = galleryFilter.speciesFilters.map { it.value } +
            galleryFilter.mediaTypesFilters.toList() +
            galleryFilter.dayOfTimeFilters.toList()

        // cellularOnly is always true for deletes, as in the list request's fixed true flag.
        return GalleryDeleteDO(
            dateStart = utcDateStart,
            dateEnd = utcDateEnd,
            cellularOnly = true,
            favorite = isFavoriteFilterEnabled,
            hd = isFullHdFilterEnabled,
            camera = cameraFilters,
            tag = tagsFilters,
        )
    }
}
