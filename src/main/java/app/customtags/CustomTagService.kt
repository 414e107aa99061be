/*
 * Wraps a Retrofit CustomTagApi in suspend functions that return NetworkResult values instead of
 * throwing. Construction starts a background coroutine that takes the first service from
 * apiProvider.apiServiceFlow and creates the API from it. Each public method joins that job before
 * touching customTagApi, so calls made early suspend until the API exists. Every call logs START
 * and END, maps IOException to CONNECTION_FAIL and other unexpected exceptions to INVALID_JSON,
 * and rethrows CancellationException.
 */
package app.customtags

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import dalritor.applink.component.customtags.data.CustomTagDO
import dalritor.applink.component.customtags.data.CustomTagUpdateRequestDO
import dalritor.applink.component.customtags.data.MediaCustomTagsDO
import java.io.IOException

/**
 * Logic for manage custom tags
 */
class CustomTagService(apiProvider: ApiProvider) {

    val logger = Logger2.create(LogLevel.CUSTOM_TAGS)

    /**
     * Assigned only by the init coroutine; reading it before customTagApiReady completes throws
     * UninitializedPropertyAccessException, which the methods below would report as INVALID_JSON.
     */
    lateinit var customTagApi: CustomTagApi

    /**
     * Completes once customTagApi is set. If apiServiceFlow never emits, every method waits at
     * join indefinitely. join returns normally even when the job failed, so a failed creation
     * shows up later as the uninitialized-property error described above.
     */
    private val customTagApiReady: Job

    init {
        // The coroutine runs on GlobalScope, so it is not tied to any caller. first() stops
        // collecting after one value, so later emissions of apiServiceFlow never replace the API
        // created here.
        customTagApiReady = GlobalScope.launch(Dispatchers.IO) {
            customTagApi = apiProvider.apiServiceFlow.first().create(CustomTagApi::class.java)
        }
    }

    /**
     * Return user custom tags.
     */
    suspend fun getUserCustomTags(): NetworkResult<*> {
        logger.debug("CustomTagService getUserCustomTags START")
        return try {

            // Waits for the API to be created. If the calling coroutine is cancelled here, join
            // throws CancellationException, which the last catch rethrows.
            customTagApiReady.join()
            val response = customTagApi.getAllCustomTags()
            val result = response.body()
            logger.debug("CustomTagService getUserCustomTags SUCCESS: result=$response")
            // A successful response with a null body, such as an empty reply, becomes an empty
            // list. A non-2xx status becomes ERROR_HTTP without throwing.
            return if (response.isSuccessful) {
                NetworkSuccessData(result ?: emptyList())
            } else {
                logger.error("CustomTagService getUserCustomTags HTTP error: " + response.code())
                NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)
            }

        } catch (e: retrofit2.HttpException) {
            logger.error("CustomTagService getUserCustomTags HTTP error: " + e.code(), e)
            NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)
        } catch (e: IOException) {
            logger.error("CustomTagService getUserCustomTags connectivity error", e)
            NetworkErrorData<Any?>(ErrorType.CONNECTION_FAIL)
        } catch (e: Exception) {
            // CancellationException is an Exception subtype, so without this rethrow a cancelled
            // caller would receive INVALID_JSON instead of being cancelled.
            if (e is CancellationException) throw e
            logger.error("CustomTagService getUserCustomTags unexpected error", e)
            NetworkErrorData<Any?>(ErrorType.INVALID_JSON)
        } finally {
            logger.debug("CustomTagService getUserCustomTags END")
        }
    }

    /**
     * Return tags for a media.
     */
    suspend fun getMediaCustomTags(photoId: String): NetworkResult<*> {
        logger.debug("CustomTagService getMediaCustomTags START")
        return try {

            customTagApiReady.join()
            val response = customTagApi.getTagsForPhoto(photoId)
            logger.debug("CustomTagService getMediaCustomTags SUCCESS: result=$response")
            // The API result is wrapped as-is, with no status check. Here errors reach the caller
            // only through exceptions, such as HttpException from Retrofit.
            NetworkSuccessData(response)

        } catch (e: retrofit2.HttpException) {
            logger.error("CustomTagService getMediaCustomTags HTTP error: " + e.code(), e)
            NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)
        } catch (e: IOException) {
            logger.error("CustomTagService getMediaCustomTags connectivity error", e)
            NetworkErrorData<Any?>(ErrorType.CONNECTION_FAIL)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.error("CustomTagService getMediaCustomTags unexpected error", e)
            NetworkErrorData<Any?>(ErrorType.INVALID_JSON)
        } finally {
            logger.debug("CustomTagService getMediaCustomTags END")
        }
    }

    /**
     * Assign tags to media.
     */
    suspend fun updateMediaCustomTags(photoId: String, mediaCustomTags: MediaCustomTagsDO): NetworkResult<*> {
        logger.debug("CustomTagService updateMediaCustomTags START")
        return try {

            customTagApiReady.join()
            val response = customTagApi.updateMediaCustomTags(photoId, mediaCustomTags)
            logger.debug("CustomTagService updateMediaCustomTags SUCCESS: result=$response")
            // On success the payload is null and the response body is ignored; any non-2xx status
            // maps to ERROR_HTTP.
            return if (response.isSuccessful) NetworkSuccessData(null) else NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)

        } catch (e: retrofit2.HttpException) {
            logger.error("CustomTagService updateMediaCustomTags HTTP error: " + e.code(), e)
            NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)
        } catch (e: IOException) {
            logger.error("CustomTagService updateMediaCustomTags connectivity error", e)
            NetworkErrorData<Any?>(ErrorType.CONNECTION_FAIL)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.error("CustomTagService updateMediaCustomTags unexpected error", e)
            NetworkErrorData<Any?>(ErrorType.INVALID_JSON)
        } finally {
            logger.debug("CustomTagService updateMediaCustomTags END")
        }
    }

    /**
     * Update tags.
     */
    suspend fun updateCustomTags(tags: ArrayList<CustomTagDO>): NetworkResult<*> {
        logger.debug("CustomTagService updateCustomTags START")
        return try {

            // The request object is built before waiting for the API. It wraps the whole list, so
            // all tags are sent in one call.
            val customTagUpdateRequestDO = CustomTagUpdateRequestDO(tags)
            customTagApiReady.join()
            val response = customTagApi.updateCustomTags(customTagUpdateRequestDO)
            val result = response.body()

            return if (response.isSuccessful) {
                logger.debug("CustomTagService updateCustomTags SUCCESS")
                // As in getUserCustomTags, a null body on success becomes an empty list.
                NetworkSuccessData(result ?: emptyList())
            } else {
                logger.error("CustomTagService updateCustomTags HTTP error: " + response.code())
                NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)
            }

        } catch (e: IOException) {
            logger.error("CustomTagService updateCustomTags connectivity error", e)
            NetworkErrorData<Any?>(ErrorType.CONNECTION_FAIL)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.error("CustomTagService updateCustomTags unexpected error", e)
            NetworkErrorData<Any?>(ErrorType.INVALID_JSON)
        } finally {
            logger.debug("CustomTagService updateCustomTags END")
        }
    }

    /**
     * Delete a tag.
     */
    suspend fun deleteCustomTag(tagId: String): NetworkResult<*> {
        logger.debug("CustomTagService deleteCustomTag START")
        return try {

            customTagApiReady.join()
            val response = customTagApi.deleteTag(tagId)

            return if (response.isSuccessful) {
                logger.debug("CustomTagService deleteCustomTag SUCCESS")
                // Success carries Unit because a delete returns no data. The status code is logged
                // only on failure.
                NetworkSuccessData(Unit)
            } else {
                logger.error("CustomTagService deleteCustomTag HTTP error: " + response.code())
                NetworkErrorData<Any?>(ErrorType.ERROR_HTTP)
            }

        } catch (e: IOException) {
            logger.error("CustomTagService deleteCustomTag connectivity error", e)
            NetworkErrorData<Any?>(ErrorType.CONNECTION_FAIL)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.error("CustomTagService deleteCustomTag unexpected error", e)
            NetworkErrorData<Any?>(ErrorType.INVALID_JSON)
        } finally {
            logger.debug("CustomTagService deleteCustomTag END")
        }
    }

}
