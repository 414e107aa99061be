/*
 * Fetches pages of notifications and marks single notifications read over a network API, wrapping
 * each outcome in a NetworkResult instead of throwing. The API object is assigned by a coroutine
 * started in the constructor, so both calls depend on that work having finished. Each call maps
 * HTTP failures to ERROR_HTTP, IO failures to CONNECTION_FAIL and any other exception to
 * INVALID_JSON. Each call also logs START and END around its request.
 */
package notification

import app.api.provider.ApiProvider
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

class NotificationService(apiProvider: ApiProvider, private val preferenceService: PreferenceService) {

    val logger = Logger2(LogLevel.NOTIFICATION, false, 0)
    lateinit var notificationApi: NotificationApi

    init {
        // The API is created in the background; calls made before that fail as unexpected errors
        GlobalScope.launch(Dispatchers.IO) {
            // The action is constructed with this service and then invoked with the launching
            // coroutine's scope.
            CollectNotificationsAction(apiProvider, this@NotificationService)(this)
        }
    }

    suspend fun getAllNotifications(page: Int, limit: Int, history: String?): NetworkResult<Any?> {
        logger.debug("NotificationService getAllNotifications START page=$page limit=$limit history=$history")
        return try {
            // Every NotificationEventType value is sent, in declaration order, so all known types
            // are requested.
            val eventTypes: List<String> = mutableListOf<String>().also { types ->
                NotificationEventType.entries.forEach { types.add(it.value) }
            }
            // The first argument is an item offset: page 2 with limit 20 asks for items starting
            // at 40.
            val result = notificationApi.fetchNotificationPage(page * limit, limit, eventTypes, history)
            // The unread count from the response metadata is stored only once the fetch has
            // returned, so a failed request leaves the stored count unchanged.
            preferenceService.setUnreadNotificationCount(result.meta.unread)
            logger.debug("NotificationService getAllNotifications SUCCESS: result=$result")
            NetworkSuccessData(result)
        } catch (e: HttpException) {
            logger.error("NotificationService getAllNotifications HTTP error: ${e.code()}", e)
            NetworkErrorData(ErrorType.ERROR_HTTP, null)
        } catch (e: IOException) {
            logger.error("NotificationService getAllNotifications connectivity error", e)
            NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
        } catch (e: Exception) {
            logger.error("NotificationService getAllNotifications unexpected error", e)
            NetworkErrorData(ErrorType.INVALID_JSON, null)
        } finally {
            logger.debug("NotificationService getAllNotifications END")
        }
    }

    suspend fun readNotification2(id: String): NetworkResult<Any?> {
        logger.debug("NotificationService readNotification() START")
        try {
            val response = notificationApi.markNotificationRead(id)
            logger.debug("NotificationService readNotification() DONE response:${response.raw().code}")
            // A non-successful status is returned as ERROR_HTTP here without throwing, so only
            // thrown exceptions reach the catch blocks.
            if (response.raw().isSuccessful) {
                return NetworkSuccessData(null)
            } else {
                return NetworkErrorData(ErrorType.ERROR_HTTP, null)
            }
        } catch (e: HttpException) {
            logger.error("NotificationService readNotification HTTP error: ${e.code()}", e)
            return NetworkErrorData(ErrorType.ERROR_HTTP, null)
        } catch (e: IOException) {
            logger.error("NotificationService readNotification connectivity error", e)
            return NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
        } catch (e: Exception) {
            logger.error("NotificationService readNotification unexpected error", e)
            return NetworkErrorData(ErrorType.INVALID_JSON, null)
        } finally {
            logger.debug("NotificationService readNotification END")
        }
    }
}
