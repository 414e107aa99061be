/*
 * Sends media tag updates through a Retrofit service and maps the outcome into NetworkResult
 * values. The service is built from an ApiProvider flow on a background coroutine that the
 * constructor starts. Each later emission of that flow replaces the service. updateMediaTags turns
 * HTTP outcomes and caught exceptions into success data or typed error data, and reports
 * connection failures to the shared connectivity state.
 */
package app.gallery4

import app.account.AccountHelpers
import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dalritor.applink.base.network.exception.NoConnectivityException
import dalritor.applink.base.network.exception.ServerConnectivityException
import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO

class GalleryMediaTagsNetworkDelegate(
    apiProvider: ApiProvider,
    private val connectivityState: ConnectivityState
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Assigned only by the collector started in init. Until the first emission it is unset and
     * reading it throws, which updateMediaTags' catch turns into CONNECTION_FAIL.
     */
    private lateinit var galleryMediaTagsApi: GalleryMediaTagsApi

    init {
        logger.debug("GalleryMediaTagsNetworkDelegate init")
        // Collection runs on GlobalScope, so it is not tied to this object's lifetime and rebuilds
        // the service on every emission of the flow.
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.getApiServiceFlow().collect { apiServiceList ->
                galleryMediaTagsApi = apiServiceList.create(GalleryMediaTagsApi::class.java)
            }
        }
    }

    suspend fun updateMediaTags(galleryMediaTagsRequestDO: GalleryMediaTagsRequestDO): NetworkResult<*> {
        logger.debug("GalleryMediaTagsNetworkDelegate updateSpeciesTags() galleryMediaTagsRequestDO:${galleryMediaTagsRequestDO} ")

        return try {
            val response = galleryMediaTagsApi.updateMediaTags(galleryMediaTagsRequestDO)
            logger.debug("GalleryMediaTagsNetworkDelegate updateSpeciesTags() DONE response:${response}")

            // Any 2xx status counts as success and the possibly null body is wrapped as it is;
            // every other status becomes ERROR_HTTP with no payload.
            when (response.isSuccessful) {
                true -> NetworkSuccessData(response.body())
                else -> NetworkErrorData<Nothing>(ErrorType.ERROR_HTTP, null)
            }
        } catch (e: Exception) {
            AccountHelpers.logErrorWithCause("GalleryMediaTagsNetworkDelegate updateSpeciesTags() error:", e, logger, e)

            // The when has no else branch: connectivity exceptions update the connectivity state
            // and then fall through to CONNECTION_FAIL, JSON exceptions return INVALID_JSON early,
            // and any other exception also ends as CONNECTION_FAIL.
            when (e) {
                is NoConnectivityException, is ServerConnectivityException -> {
                    connectivityState.onServerConnectionError()
                }

                is JsonEncodingException, is JsonDataException -> {
                    return NetworkErrorData<Nothing>(
                        ErrorType.INVALID_JSON,
                        null
                    )
                }
            }

            NetworkErrorData<Nothing>(ErrorType.CONNECTION_FAIL, null)
        }
    }

}
