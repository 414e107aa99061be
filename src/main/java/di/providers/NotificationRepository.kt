package di.providers

import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.notification.NotificationData
import app.notification.NotificationStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.notification.NotificationEntity
import app.pagerender.DispatchingAction
import notification.NotificationPagingSource
import notification.NotificationService

import dalritor.applink.component.notifications.data.NotificationResponseDO
import dalritor.applink.component.notifications.db.NotificationDatabase

class NotificationRepository(
    private val ioDispatcher: CoroutineDispatcher,
    applicationContextProvider: ApplicationContextProvider,
    val notificationService: NotificationService,

    val notificationBD: NotificationDatabase,
    private val preferenceService: PreferenceService
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * The paging source in use; a pull to refresh invalidates it, and the pager then asks the
     * factory (DispatchingAction kind 7) for a new one.
     */
    var currentPagingSource: NotificationPagingSource? = null

    /**
     * Whether the next paging source starts afresh, clearing the stored notifications before its
     * first page. True for the first source and after a pull to refresh.
     */
    var isInitialLoad = true

    private val statusFlow = MutableStateFlow(
        NotificationData(
            status = NotificationStatus.INITIALIZING
        )
    )

    private var isRefreshing = false

    init {
        logger.debug("NotificationRepository init")
        applicationContextProvider.addLogoutListener(this::onUserLogout)
    }

    /**
     * The listener cannot suspend, so the wipe is launched on ioDispatcher. The caller does not
     * wait for it to finish.
     */
    private fun onUserLogout() {
        CoroutineScope(ioDispatcher).launch {
            notificationBD.notificationDao().deleteAll()
        }
    }

    /** The notifications page by page, 20 a page, each fetched page stored as well. */
    @Suppress("UNCHECKED_CAST")
    fun getPagedNotifications(): Flow<PagingData<NotificationEntity>> =
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = DispatchingAction(this, 7) as () -> PagingSource<Int, NotificationEntity>
        ).flow

    /** The stored notifications, again each time they change. */
    fun getCachedNotifications(): Flow<List<NotificationEntity>> = notificationBD.notificationDao().getAll()

    /**
     * Marks a notification as read in backend and updates local state
     */
    suspend fun markNotificationAsRead(notificationId: String): NotificationData {
        logger.debug("NotificationRepository markNotificationAsRead notificationId $notificationId START")
        return when (val networkResult = notificationService.readNotification2(notificationId)) {
            is NetworkSuccessData -> {
                val successResult = NotificationData(
                    status = NotificationStatus.SUCCESS
                )
                logger.debug("NotificationRepository markNotificationAsRead network success")

                // The local row is marked read only after the backend accepts it, so a network
                // error leaves the database unchanged.
                notificationBD.notificationDao().markAsRead(notificationId)
                // This refreshes the new-message flag before statusFlow publishes success.
                checkNewMessageAvailable()

                statusFlow.value = successResult
                successResult
            }

            is NetworkErrorData -> {
                logger.error("NotificationRepository markNotificationAsRead network error: ${networkResult.message}")
                val errorResult = NotificationData(
                    status = NotificationStatus.ERROR
                )
                statusFlow.value = errorResult
                errorResult
            }
        }
    }

    suspend fun checkNewMessageAvailable() {
        logger.debug("NotificationRepository checkNewMessageAvailable")

        // Only the first item's id and meta.unread from this response are used. A network error
        // changes nothing.
        val networkResult = notificationService.getAllNotifications(0, 10, null)

        if (networkResult is NetworkSuccessData) {
            val notificationFirstPayload = networkResult.data as NotificationResponseDO

            val firstMessageId = notificationFirstPayload.items.firstOrNull()?.id

            val firstMessageIdPrefKey = preferenceService.getFirstMessageId()

            // store message id in shared preferences so to check if the last notification is new
            if (firstMessageIdPrefKey != firstMessageId && notificationFirstPayload.meta.unread > 0) {
                // new message arrived
                preferenceService.putFirstMessageId(firstMessageId)
                // update flag to indicate notification have new message
                preferenceService.updateBooleanPreference(
                    "PREF_NEW_MESSAGE",
                    true
                )
            }
        }
    }
}
